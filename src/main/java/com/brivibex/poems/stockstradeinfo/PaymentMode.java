package com.brivibex.poems.stockstradeinfo;

/**
 * One payment mode offered for a stock order.
 */
public class PaymentMode {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
