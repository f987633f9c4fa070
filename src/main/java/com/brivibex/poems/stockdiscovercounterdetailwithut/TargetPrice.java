/*
 * Holds price targets and recommendations from two sources, one group of fields for each name
 * prefix. It also has a single price currency and a last traded price with its date. Every field
 * is an independent string with a plain getter and setter, so nothing keeps the two groups in
 * step. Nothing computes a potential change from a target and a last price either. Values set are
 * returned exactly as given, including null or empty text.
 */
package com.brivibex.poems.stockdiscovercounterdetailwithut;

public class TargetPrice {

    public String getPhillipPotentialChange() {
        return phillipPotentialChange;
    }

    public String getPhillipRecommendation() {
        return phillipRecommendation;
    }

    public String getPhillipTargetPrice() {
        return phillipTargetPrice;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public String getReuterLastTradedPrice() {
        return reuterLastTradedPrice;
    }

    public String getReuterLastTradedPriceDate() {
        return reuterLastTradedPriceDate;
    }

    public String getReuterPotentialChange() {
        return reuterPotentialChange;
    }

    public String getReuterRecommendation() {
        return reuterRecommendation;
    }

    public String getReuterTargetPrice() {
        return reuterTargetPrice;
    }

    /**
     * Potential change is stored, not derived: setting a new target price leaves this value
     * untouched, so a caller that changes one should set the other too.
     */
    private String phillipPotentialChange;
    private String phillipRecommendation;
    private String phillipTargetPrice;
    /**
     * One currency field serves the price values of both groups; there is no currency per source.
     */
    private String priceCurrency;
    private String reuterLastTradedPrice;
    /**
     * The date is a string in whatever format the source supplies; it is neither parsed nor
     * checked against the matching last traded price.
     */
    private String reuterLastTradedPriceDate;
    private String reuterPotentialChange;
    private String reuterRecommendation;
    private String reuterTargetPrice;

    public void setPhillipPotentialChange(String phillipPotentialChange) {
        this.phillipPotentialChange = phillipPotentialChange;
    }

    public void setPhillipRecommendation(String phillipRecommendation) {
        this.phillipRecommendation = phillipRecommendation;
    }

    public void setPhillipTargetPrice(String phillipTargetPrice) {
        this.phillipTargetPrice = phillipTargetPrice;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    public void setReuterLastTradedPrice(String reuterLastTradedPrice) {
        this.reuterLastTradedPrice = reuterLastTradedPrice;
    }

    public void setReuterLastTradedPriceDate(String reuterLastTradedPriceDate) {
        this.reuterLastTradedPriceDate = reuterLastTradedPriceDate;
    }

    public void setReuterPotentialChange(String reuterPotentialChange) {
        this.reuterPotentialChange = reuterPotentialChange;
    }

    public void setReuterRecommendation(String reuterRecommendation) {
        this.reuterRecommendation = reuterRecommendation;
    }

    public void setReuterTargetPrice(String reuterTargetPrice) {
        this.reuterTargetPrice = reuterTargetPrice;
    }

}
