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
    private String amount;
    private String giro;
    private String dueDate;
    private String eps;
    private String bank;
    private String bankAccount;

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getFundSouce() {
        return fundSouce;
    }

    public void setFundSouce(String fundSouce) {
        this.fundSouce = fundSouce;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGiro() {
        return giro;
    }

    public void setGiro(String giro) {
        this.giro = giro;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getEps() {
        return eps;
    }

    public void setEps(String eps) {
        this.eps = eps;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }
}
