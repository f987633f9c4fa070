/*
 * Holds one new instruction as fourteen String fields with plain getters and setters. Next to the
 * new fund code, amount, frequency and fund source it keeps existingFundCode, existingAmount,
 * existingFrequency and existingFundSource as separate fields. Nothing here compares or copies
 * values between the two sets, so each field must be set on its own.
 */
package com.brivibex.poems.rspsubmit;

@SuppressWarnings("unused")
public class RspNewInstruction {
    /**
     * amount, existingAmount and iniInvAmt are text: setAmount("250") stores "250" and getAmount()
     * returns it as is. Any sum or comparison must parse the value first, and this class does not
     * reject a null or non-numeric value.
     */
    private String amount;
    private String dividendOption;
    private String existingAmount;
    private String existingFrequency;
    private String existingFundCode;
    private String existingFundSource;
    private String frequency;
    private String fundCode;
    /**
     * fundCurrency and paymentCurrency are independent fields; setting one neither fills in nor
     * checks the other, so a mismatch between them is stored as given.
     */
    private String fundCurrency;
    private String fundName;
    private String fundSource;
    private String iniInvAmt;
    private String paymentCurrency;
    /**
     * requestType is a free String with no check on allowed values, so any value, null included,
     * is held and returned unchanged.
     */
    private String requestType;

    public String getAmount() {
        return amount;
    }

    public String getDividendOption() {
        return dividendOption;
    }

    public String getExistingAmount() {
        return existingAmount;
    }

    public String getExistingFrequency() {
        return existingFrequency;
    }

    public String getExistingFundCode() {
        return existingFundCode;
    }

    public String getExistingFundSource() {
        return existingFundSource;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getFundCurrency() {
        return fundCurrency;
    }

    public String getFundName() {
        return fundName;
    }

    public String getFundSource() {
        return fundSource;
    }

    public String getIniInvAmt() {
        return iniInvAmt;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDividendOption(String dividendOption) {
        this.dividendOption = dividendOption;
    }

    public void setExistingAmount(String existingAmount) {
        this.existingAmount = existingAmount;
    }

    public void setExistingFrequency(String existingFrequency) {
        this.existingFrequency = existingFrequency;
    }

    public void setExistingFundCode(String existingFundCode) {
        this.existingFundCode = existingFundCode;
    }

    public void setExistingFundSource(String existingFundSource) {
        this.existingFundSource = existingFundSource;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public void setFundCurrency(String fundCurrency) {
        this.fundCurrency = fundCurrency;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }

    public void setIniInvAmt(String iniInvAmt) {
        this.iniInvAmt = iniInvAmt;
    }

    public void setPaymentCurrency(String paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
