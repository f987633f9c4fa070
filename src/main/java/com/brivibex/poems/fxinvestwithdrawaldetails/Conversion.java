/*
 * Holds one conversion of a withdrawal as strings: source and target currency and amount, plus the
 * rate. All of these stay null unless set by reflection.
 */
package com.brivibex.poems.fxinvestwithdrawaldetails;

/**
 * One currency conversion made for a withdrawal.
 */
public class Conversion {
    private String fromCurrency;
    private String fromAmount;
    private String toCurrency;
    private String toAmount;
    /**
     * Text like the amounts, so parse it before any arithmetic.
     */
    private String rate;

    public String getFromCurrency() {
        return fromCurrency;
    }

    public String getFromAmount() {
        return fromAmount;
    }

    public String getToCurrency() {
        return toCurrency;
    }

    public String getToAmount() {
        return toAmount;
    }

    public String getRate() {
        return rate;
    }
}
