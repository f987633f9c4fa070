package com.brivibex.poems.fxinvesttradeinfo;

/**
 * One conversion action: value 1 buys, 0 sells.
 */
public class Action {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
