/*
 * Read-only result of a stock order call, exposed through getters only: a token, an order number,
 * and warning and error lists that start empty rather than null.
 */
package com.brivibex.poems.tradestvalidate;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of a stock order validation or submission, with its warnings and errors.
 */
public class TradeSTValidateResponse extends BaseResponse {
    private String authToken;
    private String orderNo;
    private List<String> warnings = new ArrayList<String>();
    private List<String> errors = new ArrayList<String>();

    public String getAuthToken() {
        return authToken;
    }

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<String> getWarnings() {
        return warnings;
    }

    public List<String> getErrors() {
        return errors;
    }
}
