/*
 * Portfolio account summary values held as strings. Only currency has a setter, so the other five
 * fields stay null unless they are filled from outside these methods.
 */
package com.brivibex.poems.utportfolioaccountdetail;

public class Detail {

    private String availableCash;
    private String currency;
    /**
     * The gain or loss percentage and the money amounts are text, so sums or sign checks need
     * parsing and null handling.
     */
    private String gainLossPct;
    private String marketValue;
    private String totalCost;
    private String unrealizedPL;

    /**
     * 
     * @return
     *     The availableCash
     */
    public String getAvailableCash() {
        return availableCash;
    }

    /**
     * 
     * @return
     *     The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * 
     * @return
     *     The gainLossPct
     */
    public String getGainLossPct() {
        return gainLossPct;
    }

    /**
     * 
     * @return
     *     The marketValue
     */
    public String getMarketValue() {
        return marketValue;
    }

    /**
     * 
     * @return
     *     The totalCost
     */
    public String getTotalCost() {
        return totalCost;
    }

    /**
     * 
     * @return
     *     The unrealizedPL
     */
    public String getUnrealizedPL() {
        return unrealizedPL;
    }

    /**
     * 
     * @param currency
     *     The currency
     */
    public void setCurrency(String currency) {
        // Overwrites only the currency label; the amounts are left as they are, so nothing here
        // converts them.
        this.currency = currency;
    }
}
