/*
 * Holds the header values of one contra plus its contract entries, all as text, so dates, rates
 * and amounts must be parsed before use. No method here assigns a field, so missing values read
 * null.
 */
package com.brivibex.poems.outstandingcontradetails;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Details of one outstanding contra and the contracts in it, as display strings.
 */
public class OutStandingContraDetailsResponse extends BaseResponse {
    private String contraNo;
    private String date;
    private String dueDate;
    private String exchangeRate;
    private String paymentMode;
    private String paymentDue;
    /**
     * paymentDueColor is stored apart from paymentDue; nothing here derives one from the other.
     */
    private String paymentDueColor;
    private String currency;
    /**
     * This starts empty, so a contra with no entries gives an empty list rather than null; the
     * getter returns this same list.
     */
    private List<Contract> contracts = new ArrayList<Contract>();

    public String getContraNo() {
        return contraNo;
    }

    public String getDate() {
        return date;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPaymentDue() {
        return paymentDue;
    }

    public String getPaymentDueColor() {
        return paymentDueColor;
    }

    public String getCurrency() {
        return currency;
    }

    public List<Contract> getContracts() {
        return contracts;
    }
}
