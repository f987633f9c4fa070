/*
 * Read-only ledger row whose amount, date and description are all text with no setters.
 */
package com.brivibex.poems.sbptransactionhistory;

public class Ledger {

    /**
     * Held as a String, so it must be parsed before arithmetic.
     */
    private String amount;
    private String date;
    private String description;

    /**
     * 
     * @return
     *     The amount
     */
    public String getAmount() {
        return amount;
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }
}
