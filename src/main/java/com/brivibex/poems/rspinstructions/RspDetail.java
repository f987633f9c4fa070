package com.brivibex.poems.rspinstructions;

public class RspDetail {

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

    /**
     * 
     * @param asapAmount
     *     The asapAmount
     */
    public void setAsapAmount(String asapAmount) {
        this.asapAmount = asapAmount;
    }

    /**
     * 
     * @param currencyCode
     *     The currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * 
     * @param frequency
     *     The frequency
     */
    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    /**
     * 
     * @param fundCode
     *     The fundCode
     */
    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    /**
     * 
     * @param fundname
     *     The fundname
     */
    public void setFundname(String fundname) {
        this.fundname = fundname;
    }

    /**
     * 
     * @param fundsource
     *     The fundsource
     */
    public void setFundsource(String fundsource) {
        this.fundsource = fundsource;
    }

    /**
     * 
     * @param mgrCd
     *     The mgrCd
     */
    public void setMgrCd(String mgrCd) {
        this.mgrCd = mgrCd;
    }

    /**
     * 
     * @param prepayment
     *     The prepayment
     */
    public void setPrepayment(String prepayment) {
        this.prepayment = prepayment;
    }
}
