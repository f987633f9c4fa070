/*
 * Describes one counter returned by a search as a mutable bean with ten text fields and two
 * Boolean flags, isSelected and isDelete, each read and written directly.
 */
package com.brivibex.poems.sbpsearch;

public class CounterList {

    public String getBuyAmount() {
        return buyAmount;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCounterID() {
        return counterID;
    }

    public String getExchange() {
        return exchange;
    }

    /**
     * Returns the boxed Boolean, which is null until set, so writing if (getIsDelete()) throws a
     * NullPointerException for a counter whose flag was never set.
     */
    public Boolean getIsDelete() {
        return isDelete;
    }

    /**
     * Follows the same null rule as getIsDelete: Boolean.TRUE.equals(getIsSelected()) treats an
     * unset flag as false.
     */
    public Boolean getIsSelected() {
        return isSelected;
    }

    public String getLdp() {
        return ldp;
    }

    public String getMarket() {
        return market;
    }

    public String getOrignetamt() {
        return orignetamt;
    }

    public String getSeccd() {
        return seccd;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setBuyAmount(String buyAmount) {
        this.buyAmount = buyAmount;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    /**
     * Accepts null, which puts the flag back to the unset state.
     */
    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setLdp(String ldp) {
        this.ldp = ldp;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setOrignetamt(String orignetamt) {
        this.orignetamt = orignetamt;
    }

    public void setSeccd(String seccd) {
        this.seccd = seccd;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * buyAmount, ldp and orignetamt are kept as strings; parse them before doing arithmetic, and
     * expect null for any field never set.
     */
    private String buyAmount;
    private String companyCode;
    private String companyName;
    private String counterID;
    private String exchange;
    private Boolean isDelete;
    private Boolean isSelected;
    private String ldp;
    private String market;
    private String orignetamt;
    private String seccd;
    private String symbol;

}
