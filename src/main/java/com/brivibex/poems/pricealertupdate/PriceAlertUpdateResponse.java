package com.brivibex.poems.pricealertupdate;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of a price alert update: the counter's rules as now set, and the disclaimer text.
 */
public class PriceAlertUpdateResponse extends BaseResponse {

    private String disclaimer;
    private List<Alert> alerts = new ArrayList<Alert>();

    public String getDisclaimer() {
        return disclaimer;
    }

    public List<Alert> getAlerts() {
        return alerts;
    }
}
