/*
 * Details of one amount owed to the client, exposed through getters only, so each field stays null
 * unless it is filled from outside these methods. The common reply fields come from BaseResponse.
 */
package com.brivibex.poems.utoutstandingpositiondetailtoyou;

import com.brivibex.json.BaseResponse;

/**
 * A unit trust amount owed to the client, as display strings.
 */
public class UTOutstandingPositionDetailToYouResponse extends BaseResponse {
    private String counterID;
    private String fundName;
    private String transactionNo;
    private String transactionDate;
    private String fundSouce;
    private String currency;
    /**
     * The amount and the due date are text, so totals or date ordering need parsing by the caller.
     */
    private String amount;
    private String giro;
    private String dueDate;
    private String eps;
    /**
     * The bank name and account are returned exactly as stored; nothing here masks or formats
     * them.
     */
    private String bank;
    private String bankAccount;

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

    public String getFundSouce() {
        return fundSouce;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getGiro() {
        return giro;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getEps() {
        return eps;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }
}
