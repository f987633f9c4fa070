package com.brivibex.poems.fxtradeinfo;

/**
 * One order type. FX values: 2 limit, 3 stop on bid, 4 stop on offer, 5 OCO stop on bid, 6 OCO
 * stop on offer; FT values: 2 limit, 3 stop, 4 stop limit.
 */
public class OrderType {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
