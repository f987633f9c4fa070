package com.brivibex.poems.stockstradeinfo;

/**
 * One trade action offered for a stock counter; value is its numeric code as text.
 */
public class Action {
    private String value;

    public String getValue() {
        return value;
    }
}
