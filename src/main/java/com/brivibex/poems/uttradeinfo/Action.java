package com.brivibex.poems.uttradeinfo;

/**
 * One unit trust action; value is its numeric code as text.
 */
public class Action {
    private String value;

    public String getValue() {
        return value;
    }
}
