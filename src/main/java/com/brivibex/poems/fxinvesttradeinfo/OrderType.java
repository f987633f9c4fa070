package com.brivibex.poems.fxinvesttradeinfo;

/**
 * One conversion order type: value 1 converts at the market rate, 2 at the entered price.
 */
public class OrderType {
    private String text;
    private Integer value;

    public String getText() {
        return text;
    }

    public Integer getValue() {
        return value;
    }
}
