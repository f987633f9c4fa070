/*
 * Groups portfolio rows under one currency, with the rows of that currency and their unrealized
 * profit or loss as text.
 */
package com.brivibex.poems.stportfolioholdingsnew;

import java.util.ArrayList;

public class Currencie {

    private String currency;
    /**
     * The element type List is a class in this package, not java.util.List, so the outer list type
     * has to be fully qualified; the list starts empty rather than null.
     */
    private java.util.List<List> list = new ArrayList<List>();
    private String unrealizedPL;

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
     *     The unrealizedPL
     */
    public String getUnrealizedPL() {
        return unrealizedPL;
    }
}
