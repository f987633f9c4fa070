/*
 * Adds two strings to BaseResponse; with no setter or constructor they stay null unless filled
 * from outside the class, such as by reflective parsing.
 */
package com.brivibex.poems.stockscurrencyconversionvalidate;

import com.brivibex.json.BaseResponse;

public class StocksCurrencyConversionValidateResponse extends BaseResponse {

    private String authToken;
    private String confirmMessage;

    /**
     * 
     * @return
     *     The authToken
     */
    public String getAuthToken() {
        return authToken;
    }

    /**
     * 
     * @return
     *     The confirmMessage
     */
    public String getConfirmMessage() {
        return confirmMessage;
    }
}
