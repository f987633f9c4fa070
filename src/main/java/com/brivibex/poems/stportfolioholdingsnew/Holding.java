/*
 * One exchange's share of the portfolio, split into per-currency groups.
 */
package com.brivibex.poems.stportfolioholdingsnew;

import java.util.ArrayList;

public class Holding {

    /**
     * Starts as an empty list, so callers can loop over it without a null check unless null is
     * written into it.
     */
    private java.util.List<Currencie> currencies = new ArrayList<Currencie>();
    private String exchange;

    /**
     * 
     * @return
     *     The currencies
     */
    public java.util.List<Currencie> getCurrencies() {
        return currencies;
    }

    /**
     * 
     * @return
     *     The exchange
     */
    public String getExchange() {
        return exchange;
    }
}
