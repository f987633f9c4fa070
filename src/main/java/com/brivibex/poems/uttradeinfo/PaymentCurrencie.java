package com.brivibex.poems.uttradeinfo;

/**
 * One payment currency: text is shown, value is sent.
 */
public class PaymentCurrencie {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
