/*
 * Pairs a display text with a numeric id; id is boxed, so it can be null, and unboxing it
 * unchecked throws.
 */
package com.brivibex.poems.onlinegetwithdrawaltypes;

public class WithdrawalType {

    private String display;
    private Integer id;

    /**
     * 
     * @return
     *     The display
     */
    public String getDisplay() {
        return display;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }
}
