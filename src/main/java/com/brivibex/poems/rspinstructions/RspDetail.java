/*
 * Read-only row of one RSP instruction with its fund and payment values. Every field is a String
 * and has no setter, so amounts such as asapAmount must be parsed before any arithmetic, and any
 * field left out reads as null.
 */
package com.brivibex.poems.rspinstructions;

public class RspDetail {

    /**
     * Stored as text; parsing it as a number fails on an empty or non-numeric string, so check it
     * first.
     */
    private String asapAmount;
    private String currencyCode;
    private String frequency;
    private String fundCode;
    private String fundname;
    private String fundsource;
    private String mgrCd;
    private String prepayment;

    /**
     * 
     * @return
     *     The asapAmount
     */
    public String getAsapAmount() {
        return asapAmount;
    }

    /**
     * 
     * @return
     *     The currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * 
     * @return
     *     The frequency
     */
    public String getFrequency() {
        return frequency;
    }

    /**
     * 
     * @return
     *     The fundCode
     */
    public String getFundCode() {
        return fundCode;
    }

    /**
     * 
     * @return
     *     The fundname
     */
    public String getFundname() {
        return fundname;
    }

    /**
     * 
     * @return
     *     The fundsource
     */
    public String getFundsource() {
        return fundsource;
    }

    /**
     * 
     * @return
     *     The mgrCd
     */
    public String getMgrCd() {
        return mgrCd;
    }

    /**
     * 
     * @return
     *     The prepayment
     */
    public String getPrepayment() {
        return prepayment;
    }
}
