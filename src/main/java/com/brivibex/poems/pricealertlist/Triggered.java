/*
 * Read-only holder for one counter in PriceAlertlistResponse's triggered list, with its Alert
 * rows. It has the same fields and getters as UnTriggered but no shared type, so code that handles
 * both lists must handle each class on its own.
 */
package com.brivibex.poems.pricealertlist;

import java.util.ArrayList;
import java.util.List;

/**
 * A counter with at least one triggered alert, and its alerts.
 */
public class Triggered {

    private String counterID;
    private String counterName;
    private String delayIndicator;
    private String product;
    private String productIcon;
    private String market;
    /**
     * Starts empty, so getAlerts returns an empty list rather than null when no alerts were filled
     * in; the getter hands out this live list.
     */
    private List<Alert> alerts = new ArrayList<Alert>();

    public String getCounterID() {
        return counterID;
    }

    public String getCounterName() {
        return counterName;
    }

    public String getDelayIndicator() {
        return delayIndicator;
    }

    public String getProduct() {
        return product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getMarket() {
        return market;
    }

    public List<Alert> getAlerts() {
        return alerts;
    }
}
