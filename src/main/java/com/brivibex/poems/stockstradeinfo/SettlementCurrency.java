package com.brivibex.poems.stockstradeinfo;

/**
 * One settlement currency offered for a stock order.
 */
public class SettlementCurrency {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
