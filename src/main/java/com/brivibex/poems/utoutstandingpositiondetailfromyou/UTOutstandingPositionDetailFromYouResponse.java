/*
 * Details of one amount the client owes, exposed through getters only. With no setters, every
 * field stays null unless it is filled from outside these methods; the common fields come from
 * BaseResponse.
 */
package com.brivibex.poems.utoutstandingpositiondetailfromyou;

import com.brivibex.json.BaseResponse;

/**
 * A unit trust amount the client owes, as display strings.
 */
public class UTOutstandingPositionDetailFromYouResponse extends BaseResponse {
    private String counterID;
    private String fundName;
    private String transactionNo;
    /**
     * Transaction and settlement dates are strings, so putting them in date order needs parsing
     * rather than comparing them as text.
     */
    private String transactionDate;
    private String investmentType;
    private String transactionType;
    private String orderSource;
    private String orderStatus;
    private String fundSource;
    private String currency;
    /**
     * The day count and the amount are text as well, so arithmetic or sorting needs parsing and
     * null handling by the caller.
     */
    private String noOfDays;
    private String amount;
    private String settlementDate;
    private String giro;

    public String getCounterID() {
        return counterID;
    }

    public String getFundName() {
        return fundName;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getInvestmentType() {
        return investmentType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getFundSource() {
        return fundSource;
    }

    public String getCurrency() {
        return currency;
    }

    public String getNoOfDays() {
        return noOfDays;
    }

    public String getAmount() {
        return amount;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public String getGiro() {
        return giro;
    }
}
