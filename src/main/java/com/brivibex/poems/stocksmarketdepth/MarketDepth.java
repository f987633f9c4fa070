package com.brivibex.poems.stocksmarketdepth;

/**
 * One level of the market depth: buy price and volume, sell price and volume, as text.
 */
public class MarketDepth {

    private String buyVol;
    private String buy;
    private String sell;
    private String sellVol;

    public String getBuyVol() {
        return buyVol;
    }

    public String getBuy() {
        return buy;
    }

    public String getSell() {
        return sell;
    }

    public String getSellVol() {
        return sellVol;
    }
}
