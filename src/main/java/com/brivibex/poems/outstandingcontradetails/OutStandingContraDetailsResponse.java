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
    private String paymentDueColor;
    private String currency;
    private List<Contract> contracts = new ArrayList<Contract>();

    public String getContraNo() {
        return contraNo;
    }

    public void setContraNo(String contraNo) {
        this.contraNo = contraNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentDue() {
        return paymentDue;
    }

    public void setPaymentDue(String paymentDue) {
        this.paymentDue = paymentDue;
    }

    public String getPaymentDueColor() {
        return paymentDueColor;
    }

    public void setPaymentDueColor(String paymentDueColor) {
        this.paymentDueColor = paymentDueColor;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<Contract> getContracts() {
        return contracts;
    }

    public void setContracts(List<Contract> contracts) {
        this.contracts = contracts;
    }
}
