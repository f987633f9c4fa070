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

    public String getExchange() {
        return exchange;
    }

    public String getExchangeDisplay() {
        return exchangeDisplay;
    }
}
