package com.brivibex.poems.cfdtradeinfo;

/**
 * A trigger price type of a CFD stop or contingent order.
 */
public class TriggerType {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
