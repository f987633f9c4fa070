/*
 * Keeps one history step of an FX or FT order as text ready for display. No method here assigns a
 * field, so missing values read null.
 */
package com.brivibex.poems.orderdetailsfutdetails;

/**
 * One step in the life of an FX or FT order.
 */
public class OrderHistory {
    private String transactionDateTime;
    private String statusDescription;
    /**
     * Both color values are plain text and nothing here converts either one. A caller that turns
     * statusColor into a real color must handle null and text it cannot parse.
     */
    private String statusColor;
    private String statusColorName;
    private String quantity;
    private String remainingQuantity;
    private String price;
    private String triggerPrice;
    private String ocoPrice;
    private String message;

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getStatusColorName() {
        return statusColorName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRemainingQuantity() {
        return remainingQuantity;
    }

    public String getPrice() {
        return price;
    }

    public String getTriggerPrice() {
        return triggerPrice;
    }

    public String getOcoPrice() {
        return ocoPrice;
    }

    public String getMessage() {
        return message;
    }
}
