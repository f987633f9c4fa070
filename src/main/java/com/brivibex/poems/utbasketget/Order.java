/*
 * Mutable record with ten fields: an Integer basketID and nine strings for counter, amount,
 * dividend option, currency, fund source, fund code, fund name, sales charge and nav. Five of
 * these fields also appear in UTBasketAddRequest; Order adds the ID and the fund details.
 */
package com.brivibex.poems.utbasketget;

public class Order {

    /**
     * Declared as Integer, so a missing ID reads as null, not 0, and unboxing a null to int throws
     * NullPointerException.
     */
    private Integer basketID;
    private String counterID;
    private String invAmount;
    /**
     * This is a String here, unlike the Integer in UTBasketAddRequest, so comparing the two needs
     * a conversion such as Integer.parseInt.
     */
    private String dividendOption;
    private String paymentCurrency;
    private String fundSource;
    private String fundCode;
    private String fundName;
    /**
     * salesCharge and nav are kept as text, so any arithmetic on them needs parsing first, for
     * example new BigDecimal(nav).
     */
    private String salesCharge;
    private String nav;

    public Integer getBasketID() {
        return basketID;
    }

    public void setBasketID(Integer basketID) {
        this.basketID = basketID;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getInvAmount() {
        return invAmount;
    }

    public void setInvAmount(String invAmount) {
        this.invAmount = invAmount;
    }

    public String getDividendOption() {
        return dividendOption;
    }

    public void setDividendOption(String dividendOption) {
        this.dividendOption = dividendOption;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public void setPaymentCurrency(String paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public String getFundSource() {
        return fundSource;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public String getSalesCharge() {
        return salesCharge;
    }

    public void setSalesCharge(String salesCharge) {
        this.salesCharge = salesCharge;
    }

    public String getNav() {
        return nav;
    }

    public void setNav(String nav) {
        this.nav = nav;
    }

}
