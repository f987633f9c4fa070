package com.brivibex.poems.cfdtradeinfo;

/**
 * A condition operator of a contingent CFD order.
 */
public class Operator {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
