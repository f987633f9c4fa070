/*
 * Holds target-price data in two parallel groups of text fields, one prefixed phillip and one
 * prefixed reuter, plus a single priceCurrency. Each group has a potential change, a
 * recommendation and a target price; only the reuter group also has a last traded price and its
 * date. AnalystEst holds one instance of this class, and nothing in it is computed or checked.
 */
package com.brivibex.poems.stockdiscovercounterdetail;

public class TargetPrice {
    /**
     * Potential change is stored as given, not computed: nothing here derives it from a target
     * price and a last traded price, so the three can disagree if set separately.
     */
    private String phillipPotentialChange;
    private String phillipRecommendation;
    private String phillipTargetPrice;
    /**
     * The only currency field in the class; neither group has one of its own.
     */
    private String priceCurrency;
    private String reuterLastTradedPrice;
    /**
     * Kept as a string apart from reuterLastTradedPrice; no check ties the date to the price.
     */
    private String reuterLastTradedPriceDate;
    private String reuterPotentialChange;
    private String reuterRecommendation;
    private String reuterTargetPrice;

    public String getPhillipPotentialChange() {
        return phillipPotentialChange;
    }

    public void setPhillipPotentialChange(String phillipPotentialChange) {
        this.phillipPotentialChange = phillipPotentialChange;
    }

    public String getPhillipRecommendation() {
        return phillipRecommendation;
    }

    public void setPhillipRecommendation(String phillipRecommendation) {
        this.phillipRecommendation = phillipRecommendation;
    }

    public String getPhillipTargetPrice() {
        return phillipTargetPrice;
    }

    public void setPhillipTargetPrice(String phillipTargetPrice) {
        this.phillipTargetPrice = phillipTargetPrice;
    }

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public void setPriceCurrency(String priceCurrency) {
        this.priceCurrency = priceCurrency;
    }

    public String getReuterLastTradedPrice() {
        return reuterLastTradedPrice;
    }

    public void setReuterLastTradedPrice(String reuterLastTradedPrice) {
        this.reuterLastTradedPrice = reuterLastTradedPrice;
    }

    public String getReuterLastTradedPriceDate() {
        return reuterLastTradedPriceDate;
    }

    public void setReuterLastTradedPriceDate(String reuterLastTradedPriceDate) {
        this.reuterLastTradedPriceDate = reuterLastTradedPriceDate;
    }

    public String getReuterPotentialChange() {
        return reuterPotentialChange;
    }

    public void setReuterPotentialChange(String reuterPotentialChange) {
        this.reuterPotentialChange = reuterPotentialChange;
    }

    public String getReuterRecommendation() {
        return reuterRecommendation;
    }

    public void setReuterRecommendation(String reuterRecommendation) {
        this.reuterRecommendation = reuterRecommendation;
    }

    public String getReuterTargetPrice() {
        return reuterTargetPrice;
    }

    public void setReuterTargetPrice(String reuterTargetPrice) {
        this.reuterTargetPrice = reuterTargetPrice;
    }
}
