/*
 * Describes one holding row of a portfolio-holding response as a plain mutable bean whose six
 * fields are all kept as text.
 */
package com.brivibex.poems.sbpportfolioholding;

/**
 * Shares its simple name with java.util.List, so code in this package that needs the collection
 * type must spell out java.util.List in full.
 */
public class List {

    public String getCompanyName() {
        return companyName;
    }

    public String getDollarprice() {
        return dollarprice;
    }

    public String getLastDone() {
        return lastDone;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public String getProfitloss() {
        return profitloss;
    }

    public String getTotalShare() {
        return totalShare;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDollarprice(String dollarprice) {
        this.dollarprice = dollarprice;
    }

    public void setLastDone(String lastDone) {
        this.lastDone = lastDone;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    public void setProfitloss(String profitloss) {
        this.profitloss = profitloss;
    }

    public void setTotalShare(String totalShare) {
        this.totalShare = totalShare;
    }

    /**
     * Prices, values and share counts are stored as strings, so any arithmetic or sorting on them
     * needs parsing by the caller; a field never set is null.
     */
    private String companyName;
    private String dollarprice;
    private String lastDone;
    private String marketValue;
    private String profitloss;
    private String totalShare;

}
