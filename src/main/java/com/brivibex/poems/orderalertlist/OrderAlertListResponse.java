package com.brivibex.poems.orderalertlist;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Order alerts, with the time stamp to send on the next request.
 */
public class OrderAlertListResponse extends BaseResponse {

    private String timeStamp;
    private List<OrderAlert> orderAlerts = new ArrayList<OrderAlert>();

    public String getTimeStamp() {
        return timeStamp;
    }

    public List<OrderAlert> getOrderAlerts() {
        return orderAlerts;
    }
}
