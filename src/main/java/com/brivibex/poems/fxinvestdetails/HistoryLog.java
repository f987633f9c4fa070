/*
 * Holds one history entry of an FX conversion, with time, status, price, quantity and message all
 * kept as strings. There are no setters or constructor, so each field stays null unless filled by
 * reflection, and any getter may return null.
 */
package com.brivibex.poems.fxinvestdetails;

/**
 * One step in the life of an FX conversion.
 */
public class HistoryLog {
    private String transactionDateTime;
    private String statusDescription;
    private String statusColor;
    private String statusColorName;
    private String price;
    private String quantity;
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

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getMessage() {
        return message;
    }
}
