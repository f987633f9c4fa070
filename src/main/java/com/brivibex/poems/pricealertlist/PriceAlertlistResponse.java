package com.brivibex.poems.pricealertlist;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Price alerts split into triggered and not-triggered counters. Both lists start empty, so a
 * response that was never filled still reads as empty.
 */
public class PriceAlertlistResponse extends BaseResponse {

    private String timeStamp;
    private List<Triggered> triggered = new ArrayList<Triggered>();
    private List<UnTriggered> unTriggered = new ArrayList<UnTriggered>();

    public String getTimeStamp() {
        return timeStamp;
    }

    public List<Triggered> getTriggered() {
        return triggered;
    }

    public List<UnTriggered> getUnTriggered() {
        return unTriggered;
    }
}
