/*
 * Mutable holder for one existing instruction row, with ten string fields covering amount,
 * currency, frequency, fund identity, fund source, giro status, manager code, sales charge and
 * prepayment.
 */
package com.brivibex.poems.rspvalidate;

public class RspExistingInstruction{

    /**
     * Amount-like values are kept as strings, so arithmetic needs parsing first: new
     * BigDecimal("100.50") works, but an unset field is null and new BigDecimal(null) throws
     * NullPointerException.
     */
    private String asapAmount;
    private String currencyCode;
    private String frequency;
    private String fundCode;
    private String fundname;
    private String fundsource;
    /**
     * Getters return null for any field never set, and nothing here checks that fundCode, fundname
     * and mgrCd agree with each other.
     */
    private String girostatus;
    private String mgrCd;
    private String netSalesCharge;
    private String prepayment;


    public String getAsapAmount(){ return asapAmount; }
    public String getCurrencyCode(){ return currencyCode; }
    public String getFrequency(){ return frequency; }
    public String getFundCode(){ return fundCode; }
    public String getFundname(){ return fundname; }
    public String getFundsource(){ return fundsource; }
    public String getGirostatus(){ return girostatus; }
    public String getMgrCd(){ return mgrCd; }
    public String getNetSalesCharge(){ return netSalesCharge; }
    public String getPrepayment(){ return prepayment; }

    public void setAsapAmount(String paramAsapAmount){ asapAmount = paramAsapAmount; }
    public void setCurrencyCode(String paramCurrencyCode){ currencyCode = paramCurrencyCode; }
    public void setFrequency(String paramFrequency){ frequency = paramFrequency; }
    public void setFundCode(String paramFundCode){ fundCode = paramFundCode; }
    public void setFundname(String paramFundname){ fundname = paramFundname; }
    public void setFundsource(String paramFundsource){ fundsource = paramFundsource; }
    public void setGirostatus(String paramGirostatus){ girostatus = paramGirostatus; }
    public void setMgrCd(String paramMgrCd){ mgrCd = paramMgrCd; }
    public void setNetSalesCharge(String paramNetSalesCharge){ netSalesCharge = paramNetSalesCharge; }
    public void setPrepayment(String paramPrepayment){ prepayment = paramPrepayment; }
}
