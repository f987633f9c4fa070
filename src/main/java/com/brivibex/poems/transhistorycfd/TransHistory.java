/*
 * One date of the history, holding the per-currency groups of that date; the date is plain text
 * and the list starts empty.
 */
package com.brivibex.poems.transhistorycfd;

import java.util.ArrayList;
import java.util.List;

public class TransHistory {

    private List<Currency> currencies = new ArrayList<Currency>();
    private String date;

    /**
     * 
     * @return
     *     The currencies
     */
    public List<Currency> getCurrencies() {
        return currencies;
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }
}
