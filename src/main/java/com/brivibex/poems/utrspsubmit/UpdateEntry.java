/*
 * Describes one change in a submit request: the new fund code, source, amount, frequency and
 * dividend option sit beside existing counterparts for the current values, along with fund
 * details, iniInvAmt, a payment currency and a request type. Every field is a String with a plain
 * getter and setter, and nothing here compares the new and existing values or checks that they
 * differ.
 */
package com.brivibex.poems.utrspsubmit;

public class UpdateEntry {

    /**
     * Text, like existingAmount and iniInvAmt; the caller must parse it for arithmetic and handle
     * null or non-numeric input.
     */
    private String amount;
    private String dividendOption;
    /**
     * The existing fields are independent of their new counterparts; setting one never changes the
     * other.
     */
    private String existingAmount;
    private String existingFrequency;
    private String existingFundCode;
    private String existingFundSource;
    private String frequency;
    private String fundCode;
    private String fundCurrency;
    private String fundName;
    private String fundSource;
    private String iniInvAmt;
    /**
     * A String here, while UTOrderDetailsResponse types its paymentCurrency as Object, so copying
     * a value from there needs a type check and conversion.
     */
    private String paymentCurrency;
    /**
     * Free text; no set of allowed values is enforced here.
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
