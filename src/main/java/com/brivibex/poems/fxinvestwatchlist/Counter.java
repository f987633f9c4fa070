/*
 * Holds one watchlist counter: identifiers, exchange and market labels, feed details, base and
 * quote currencies, the time, and bid, ask, open, high, low and close, all as strings. It also
 * holds a tradable flag with its message, and with getters only every field stays null unless set
 * by reflection.
 */
package com.brivibex.poems.fxinvestwatchlist;

/**
 * One currency pair of an FX invest watchlist with its latest rates, as display strings.
 */
public class Counter {
    private String counterID;
    private String code;
    private String name;
    private String symbol;
    private String exchange;
    private String exchangeDisplay;
    private String market;
    private String product;
    private String pmpTopic;
    private String feedCode;
    private String index;
    private String time;
    private String baseCurrency;
    private String quoteCurrency;
    /**
     * Prices are strings, so a spread such as ask minus bid needs both values parsed first. For
     * example, bid 1.3500 and ask 1.3502 give 0.0002, and a null or empty value must be checked
     * before parsing.
     */
    private String bid;
    private String ask;
    private String open;
    private String high;
    private String low;
    private String close;
    /**
     * Boxed, so it may be null and must be checked before unboxing. isTradableMessage is the text
     * kept beside it.
     */
    private Boolean isTradable;
    private String isTradableMessage;

    public String getCounterID() {
        return counterID;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getExchange() {
        return exchange;
    }

    public String getExchangeDisplay() {
        return exchangeDisplay;
    }

    public String getMarket() {
        return market;
    }

    public String getProduct() {
        return product;
    }

    public String getPmpTopic() {
        return pmpTopic;
    }

    public String getFeedCode() {
        return feedCode;
    }

    public String getIndex() {
        return index;
    }

    public String getTime() {
        return time;
    }

    public String getBaseCurrency() {
        return baseCurrency;
    }

    public String getQuoteCurrency() {
        return quoteCurrency;
    }

    public String getBid() {
        return bid;
    }

    public String getAsk() {
        return ask;
    }

    public String getOpen() {
        return open;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getClose() {
        return close;
    }

    public Boolean getIsTradable() {
        return isTradable;
    }

    public String getIsTradableMessage() {
        return isTradableMessage;
    }
}
