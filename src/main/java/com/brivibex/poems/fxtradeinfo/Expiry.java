package com.brivibex.poems.fxtradeinfo;

/**
 * One expiry choice of an FX or FT order; value is what the order sends.
 */
public class Expiry {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
