/*
 * One group of holdings under a header, split by currency into Currencie entries; the currencies
 * list starts empty and its getter returns that same list.
 */
package com.brivibex.poems.stfrportfolioholdings;

import java.util.ArrayList;

public class Holding {

    private java.util.List<Currencie> currencies = new ArrayList<Currencie>();
    private String groupHeader;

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
     *     The groupHeader
     */
    public String getGroupHeader() {
        return groupHeader;
    }
}
