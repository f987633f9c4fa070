/*
 * One transaction line of a currency group: an amount and a description, both kept as text and not
 * parsed here.
 */
package com.brivibex.poems.transhistorycfd;

public class Item {

    private String amount;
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
     *     The description
     */
    public String getDescription() {
        return description;
    }
}
