/*
 * Groups the Item entries of one currency together with their subtotal, all as text; TransHistory
 * holds a list of these for each date.
 */
package com.brivibex.poems.transhistorycfd;

import java.util.ArrayList;
import java.util.List;

public class Currency {

    private String currency;
    private List<Item> list = new ArrayList<Item>();
    /**
     * A String; nothing here sums the items to check it.
     */
    private String subtotal;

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
    public List<Item> getList() {
        return list;
    }

    /**
     * 
     * @return
     *     The subtotal
     */
    public String getSubtotal() {
        return subtotal;
    }
}
