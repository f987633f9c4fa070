/*
 * Mutable holder for one new instruction, with fourteen string fields. It pairs the fund code,
 * amount, frequency and fund source with existing-prefixed counterparts, so one object can hold
 * both the current and the requested setting. It also holds currency, dividend option, initial
 * amount and request type.
 */
package com.brivibex.poems.rspvalidate;

public class RspNewInstruction{

    /**
     * amount, existingAmount and iniInvAmt are strings with no format check, so a value such as
     * "1,000" passes through the setters unchanged and must be parsed by the caller.
     */
    private String amount;
    private String dividendOption;
    /**
     * The existing* fields are independent of their counterparts, so setting fundCode does not
     * touch existingFundCode and callers must fill both sides themselves.
     */
    private String existingAmount;
    private String existingFrequency;
    private String existingFundCode;
    private String existingFundSource;
    private String frequency;
    private String fundCode;
    /**
     * fundCurrency and paymentCurrency are separate fields, and no conversion links them here.
     */
    private String fundCurrency;
    private String fundName;
    private String fundSource;
    private String iniInvAmt;
    private String paymentCurrency;
    /**
     * Any string is accepted for requestType, and this class enforces no set of allowed values.
     */
    private String requestType;


    public String getAmount(){ return amount; }
    public String getDividendOption(){ return dividendOption; }
    public String getExistingAmount(){ return existingAmount; }
    public String getExistingFrequency(){ return existingFrequency; }
    public String getExistingFundCode(){ return existingFundCode; }
    public String getExistingFundSource(){ return existingFundSource; }
    public String getFrequency(){ return frequency; }
    public String getFundCode(){ return fundCode; }
    public String getFundCurrency(){ return fundCurrency; }
    public String getFundName(){ return fundName; }
    public String getFundSource(){ return fundSource; }
    public String getIniInvAmt(){ return iniInvAmt; }
    public String getPaymentCurrency(){ return paymentCurrency; }
    public String getRequestType(){ return requestType; }

    public void setAmount(String paramAmount){ amount = paramAmount; }
    public void setDividendOption(String paramDividendOption){ dividendOption = paramDividendOption; }
    public void setExistingAmount(String paramExistingAmount){ existingAmount = paramExistingAmount; }
    public void setExistingFrequency(String paramExistingFrequency){ existingFrequency = paramExistingFrequency; }
    public void setExistingFundCode(String paramExistingFundCode){ existingFundCode = paramExistingFundCode; }
    public void setExistingFundSource(String paramExistingFundSource){ existingFundSource = paramExistingFundSource; }
    public void setFrequency(String paramFrequency){ frequency = paramFrequency; }
    public void setFundCode(String paramFundCode){ fundCode = paramFundCode; }
    public void setFundCurrency(String paramFundCurrency){ fundCurrency = paramFundCurrency; }
    public void setFundName(String paramFundName){ fundName = paramFundName; }
    public void setFundSource(String paramFundSource){ fundSource = paramFundSource; }
    public void setIniInvAmt(String paramIniInvAmt){ iniInvAmt = paramIniInvAmt; }
    public void setPaymentCurrency(String paramPaymentCurrency){ paymentCurrency = paramPaymentCurrency; }
    public void setRequestType(String paramRequestType){ requestType = paramRequestType; }
}
