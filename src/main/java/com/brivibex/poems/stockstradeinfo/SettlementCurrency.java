package com.brivibex.poems.stockstradeinfo;

/**
 * One settlement currency offered for a stock order.
 */
public class SettlementCurrency {
    private String text;

    public String getText() {
        return text;
    }
}
