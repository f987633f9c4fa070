/*
 * Holds the fields of one CFD position row: counter, market, name, quantity, prices,
 * mark-to-market, unrealised profit and loss, a detail URI and a tradable flag, all read-only. The
 * package's List class extends it, so a position and every row in its sub list share exactly these
 * getters.
 */
package com.brivibex.poems.cfdportfolioposition;

public class SubList {

    private String counterID;
    private String currency;
    private String delayIndicator;
    /**
     * Stored as given; nothing here resolves it or checks its form.
     */
    private String detailURI;
    /**
     * Prices, quantity and profit figures are text, so a caller must parse them, and handle empty
     * or non-numeric values, before doing arithmetic.
     */
    private String entryPrice;
    private String markToMarket;
    private String market;
    private String name;
    private String qty;
    private String rolloverPrice;
    /**
     * Boxed Boolean that is null when absent; Boolean.TRUE.equals(getTradable()) treats that case
     * as not tradable, while unboxing it would throw.
     */
    private Boolean tradable;
    private String unrealizedPL;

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
     *     The currency
     */
    public String getCurrency() {
        return currency;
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
     *     The detailURI
     */
    public String getDetailURI() {
        return detailURI;
    }

    /**
     * 
     * @return
     *     The entryPrice
     */
    public String getEntryPrice() {
        return entryPrice;
    }

    /**
     * 
     * @return
     *     The markToMarket
     */
    public String getMarkToMarket() {
        return markToMarket;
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
     *     The rolloverPrice
     */
    public String getRolloverPrice() {
        return rolloverPrice;
    }

    /**
     * 
     * @return
     *     The tradable
     */
    public Boolean getTradable() {
        return tradable;
    }

    /**
     * 
     * @return
     *     The unrealizedPL
     */
    public String getUnrealizedPL() {
        return unrealizedPL;
    }
}
