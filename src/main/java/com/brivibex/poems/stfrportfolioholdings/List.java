/*
 * One holding row: the counter's ID, name and market, its closing price, quantity and market value
 * all kept as text, a delay indicator, and whether it can be traded.
 */
package com.brivibex.poems.stfrportfolioholdings;

public class List {

    /**
     * Prices and quantities are strings, so any arithmetic must parse them first; a non-numeric
     * value would fail at parsing, not here.
     */
    private String closingPrice;
    private String counterID;
    private String delayIndicator;
    private String market;
    private String mktValue;
    private String name;
    private String qty;
    /**
     * Boolean, not boolean, so it is null when never set; unboxing a null tradable, as in if
     * (getTradable()), throws NullPointerException, while Boolean.TRUE.equals(getTradable())
     * treats null as false.
     */
    private Boolean tradable;

    /**
     * 
     * @return
     *     The closingPrice
     */
    public String getClosingPrice() {
        return closingPrice;
    }

    /**
     * 
     * @return
     *     The counterID
     */
    public String getCounterID() {
        return counterID;
    }

    /**
     * 
     * @return
     *     The delayIndicator
     */
    public String getDelayIndicator() {
        return delayIndicator;
    }

    /**
     * 
     * @return
     *     The market
     */
    public String getMarket() {
        return market;
    }

    /**
     * 
     * @return
     *     The mktValue
     */
    public String getMktValue() {
        return mktValue;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The qty
     */
    public String getQty() {
        return qty;
    }

    /**
     * 
     * @return
     *     The tradable
     */
    public Boolean getTradable() {
        return tradable;
    }
}
