/*
 * Returns a counter's product and its alert list through getters only. The list starts empty and
 * is handed out uncopied.
 */
package com.brivibex.poems.pricealertbycounterid;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The price alert rules set on one counter.
 */
public class PriceAlertByCounterIDResponse extends BaseResponse {

    /**
     * Null when no value has been filled in.
     */
    private String product;
    private List<Alert> alerts = new ArrayList<Alert>();

    public String getProduct() {
        return product;
    }

    public List<Alert> getAlerts() {
        return alerts;
    }
}
