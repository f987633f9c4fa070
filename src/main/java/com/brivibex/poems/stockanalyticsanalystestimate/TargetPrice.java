/*
 * Holds target-price figures from two sources, the reuter and phillip fields, each with a
 * recommendation, target price and potential change, plus a last traded price and its date for the
 * reuter side only and one currency for all prices; every value is a string.
 */
package com.brivibex.poems.stockanalyticsanalystestimate;

/**
 * Target prices and recommendations of the consensus (Reuters) and of the broker's research, with
 * the last traded price; "N/A" where there is none.
 */
public class TargetPrice {

    /**
     * Only one currency field exists, so both sources' prices are read in this currency.
     */
    private String priceCurrency;
    private String reuterRecommendation;
    private String reuterTargetPrice;
    /**
     * Potential changes and prices are text that may hold a non-numeric placeholder, so check
     * before parsing; Double.parseDouble throws NumberFormatException on such a value.
     */
    private String reuterPotentialChange;
    private String reuterLastTradedPrice;
    private String reuterLastTradedPriceDate;
    private String phillipRecommendation;
    private String phillipTargetPrice;
    private String phillipPotentialChange;

    public String getPriceCurrency() {
        return priceCurrency;
    }

    public String getReuterRecommendation() {
        return reuterRecommendation;
    }

    public String getReuterTargetPrice() {
        return reuterTargetPrice;
    }

    public String getReuterPotentialChange() {
        return reuterPotentialChange;
    }

    public String getReuterLastTradedPrice() {
        return reuterLastTradedPrice;
    }

    public String getReuterLastTradedPriceDate() {
        return reuterLastTradedPriceDate;
    }

    public String getPhillipRecommendation() {
        return phillipRecommendation;
    }

    public String getPhillipTargetPrice() {
        return phillipTargetPrice;
    }

    public String getPhillipPotentialChange() {
        return phillipPotentialChange;
    }
}
