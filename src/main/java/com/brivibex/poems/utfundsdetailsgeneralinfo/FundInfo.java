/*
 * Fund facts held only as strings, with getters and no setters, so each value stays null unless it
 * is filled from outside these methods. Nothing is formatted here, and callers must null-check
 * each field before display.
 */
package com.brivibex.poems.utfundsdetailsgeneralinfo;

/**
 * Facts of a unit trust, as text.
 */
public class FundInfo {

    private String assetClass;
    private String benchmarkIndex;
    /**
     * Two separate risk ratings are kept side by side as plain text; neither is parsed or compared
     * here.
     */
    private String cpfRisk;
    private String psplRisk;
    private String currency;
    private String cutOffTime;
    private String fundSrcDesc;
    private String geography;
    private String sector;
    /**
     * Dates, prices and the cut-off time are text as well, so comparing or sorting them needs
     * parsing by the caller.
     */
    private String launchDate;
    private String launchPrice;
    private String priceMadeKnownOn;
    private String priceType;

    public String getAssetClass() {
        return assetClass;
    }

    public String getBenchmarkIndex() {
        return benchmarkIndex;
    }

    public String getCpfRisk() {
        return cpfRisk;
    }

    public String getPsplRisk() {
        return psplRisk;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCutOffTime() {
        return cutOffTime;
    }

    public String getFundSrcDesc() {
        return fundSrcDesc;
    }

    public String getGeography() {
        return geography;
    }

    public String getSector() {
        return sector;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    public String getLaunchPrice() {
        return launchPrice;
    }

    public String getPriceMadeKnownOn() {
        return priceMadeKnownOn;
    }

    public String getPriceType() {
        return priceType;
    }
}
