package com.brivibex.poems.topcounters;

/**
 * One market that top movers support: its codes and the name to show.
 */
public class Market {

    private String market;
    private String exchange;
    private String exchangeDisplay;

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getExchangeDisplay() {
        return exchangeDisplay;
    }

    public void setExchangeDisplay(String exchangeDisplay) {
        this.exchangeDisplay = exchangeDisplay;
    }
}
