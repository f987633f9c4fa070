/*
 * Holds one FX conversion as read back from a details response, with its history entries kept in a
 * list. There are no setters or constructor, so its private fields can only be filled by
 * reflection, and each value stays null until then except the history list.
 */
package com.brivibex.poems.fxinvestdetails;

import java.util.ArrayList;
import java.util.List;

/**
 * One FX conversion with its history log, as display strings.
 */
public class Data {
    private String orderNo;
    private String action;
    private String orderType;
    private String orderTypeDescription;
    private String status;
    private String statusColor;
    private String statusDescription;
    private String price;
    private String fromAmount;
    private String fromCurrency;
    private String toAmount;
    private String toCurrency;
    private String transactionDateTime;
    private String unitMultiplier;
    /**
     * This is a boxed Double, while the trade information data holds the same count as an Integer.
     * A count of 2 therefore reads as 2.0 and needs intValue() before it is used as a number of
     * decimal places.
     */
    private Double noOfDecimalsDisplay;
    /**
     * Boxed, so it may be null, and unboxing it in a condition then throws NullPointerException.
     */
    private Boolean passwordRequired;
    private String amendURI;
    private String withdrawURI;
    /**
     * Starts empty, so a new instance returns a list rather than null. The getter hands out this
     * same list, so changes made by callers show in the object.
     */
    private List<HistoryLog> historyLog = new ArrayList<HistoryLog>();

    public String getOrderNo() {
        return orderNo;
    }

    public String getAction() {
        return action;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeDescription() {
        return orderTypeDescription;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getPrice() {
        return price;
    }

    public String getFromAmount() {
        return fromAmount;
    }

    public String getFromCurrency() {
        return fromCurrency;
    }

    public String getToAmount() {
        return toAmount;
    }

    public String getToCurrency() {
        return toCurrency;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public String getUnitMultiplier() {
        return unitMultiplier;
    }

    public Double getNoOfDecimalsDisplay() {
        return noOfDecimalsDisplay;
    }

    public Boolean getPasswordRequired() {
        return passwordRequired;
    }

    public String getAmendURI() {
        return amendURI;
    }

    public String getWithdrawURI() {
        return withdrawURI;
    }

    public List<HistoryLog> getHistoryLog() {
        return historyLog;
    }
}
