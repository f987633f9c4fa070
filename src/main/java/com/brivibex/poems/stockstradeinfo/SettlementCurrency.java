package com.brivibex.poems.stockstradeinfo;

/**
 * One settlement currency offered for a stock order.
 */
public class SettlementCurrency {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
