/*
 * One holding group of a unit trust portfolio: cost, currency, market value and unrealized profit
 * or loss as text, plus its rows.
 */
package com.brivibex.poems.utportfolioholdings;

import java.util.ArrayList;

public class Holding {

    private String cost;
    private String currency;
    /**
     * The element type List is a class of this package, not java.util.List, which is written in
     * full for the field's own type. The list starts empty.
     */
    private java.util.List<List> list = new ArrayList<List>();
    private String marketValue;
    private String unrealizedPL;

    /**
     * 
     * @return
     *     The cost
     */
    public String getCost() {
        return cost;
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
     *     The list
     */
    public java.util.List<List> getList() {
        return list;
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
     *     The unrealizedPL
     */
    public String getUnrealizedPL() {
        return unrealizedPL;
    }
}
