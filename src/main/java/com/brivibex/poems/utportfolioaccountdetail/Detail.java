package com.brivibex.poems.utportfolioaccountdetail;

public class Detail {

    private String availableCash;
    private String currency;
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
     * @param availableCash
     *     The availableCash
     */
    public void setAvailableCash(String availableCash) {
        this.availableCash = availableCash;
    }

    /**
     * 
     * @param currency
     *     The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 
     * @param gainLossPct
     *     The gainLossPct
     */
    public void setGainLossPct(String gainLossPct) {
        this.gainLossPct = gainLossPct;
    }

    /**
     * 
     * @param marketValue
     *     The marketValue
     */
    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }

    /**
     * 
     * @param totalCost
     *     The totalCost
     */
    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * 
     * @param unrealizedPL
     *     The unrealizedPL
     */
    public void setUnrealizedPL(String unrealizedPL) {
        this.unrealizedPL = unrealizedPL;
    }
}
