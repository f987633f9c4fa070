/*
 * Holds one existing instruction as ten String fields with plain getters and setters and no link
 * between them. Every field, the amounts included, is kept as text and starts as null.
 */
package com.brivibex.poems.rspsubmit;

@SuppressWarnings("unused")
public class RspExistingInstruction {
    /**
     * asapAmount and netSalesCharge are Strings, not numbers: setAsapAmount("100.50") stores that
     * text and getAsapAmount() returns "100.50" unchanged. Any arithmetic therefore needs the
     * caller to parse the value and to handle null or malformed text.
     */
    private String asapAmount;
    private String currencyCode;
    private String frequency;
    private String fundCode;
    /**
     * fundname and fundsource use a lower-case n and s, unlike fundName and fundSource in
     * RspNewInstruction, so the accessor names differ: getFundname here, getFundName there.
     */
    private String fundname;
    private String fundsource;
    private String girostatus;
    private String mgrCd;
    private String netSalesCharge;
    private String prepayment;

    public String getAsapAmount() {
        return asapAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getFundCode() {
        return fundCode;
    }

    public String getFundname() {
        return fundname;
    }

    public String getFundsource() {
        return fundsource;
    }

    public String getGirostatus() {
        return girostatus;
    }

    public String getMgrCd() {
        return mgrCd;
    }

    public String getNetSalesCharge() {
        return netSalesCharge;
    }

    public String getPrepayment() {
        return prepayment;
    }

    public void setAsapAmount(String asapAmount) {
        this.asapAmount = asapAmount;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public void setFundname(String fundname) {
        this.fundname = fundname;
    }

    public void setFundsource(String fundsource) {
        this.fundsource = fundsource;
    }

    public void setGirostatus(String girostatus) {
        this.girostatus = girostatus;
    }

    public void setMgrCd(String mgrCd) {
        this.mgrCd = mgrCd;
    }

    public void setNetSalesCharge(String netSalesCharge) {
        this.netSalesCharge = netSalesCharge;
    }

    public void setPrepayment(String prepayment) {
        this.prepayment = prepayment;
    }
}
