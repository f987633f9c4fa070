/*
 * One conversion type choice: a display text and a value, both strings read through getters only.
 */
package com.brivibex.poems.stockscurrencyconversionforminfo;

public class ConversionType {

    private String text;
    private String value;

    /**
     * 
     * @return
     *     The text
     */
    public String getText() {
        return text;
    }

    /**
     * 
     * @return
     *     The value
     */
    public String getValue() {
        return value;
    }
}
