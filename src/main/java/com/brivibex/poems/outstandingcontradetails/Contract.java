/*
 * Keeps one contract entry as display text. amountColor is a separate string; nothing here derives
 * it from amount or converts it to a color.
 */
package com.brivibex.poems.outstandingcontradetails;

/**
 * One contract of a contra.
 */
public class Contract {
    private String contractNo;
    private String action;
    private String contractDate;
    private String particulars;
    private String amount;
    private String amountColor;

    public String getContractNo() {
        return contractNo;
    }

    public String getAction() {
        return action;
    }

    public String getContractDate() {
        return contractDate;
    }

    public String getParticulars() {
        return particulars;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountColor() {
        return amountColor;
    }
}
