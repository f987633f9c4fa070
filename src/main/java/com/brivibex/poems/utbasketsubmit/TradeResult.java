package com.brivibex.poems.utbasketsubmit;

/**
 * Result of one order of a basket submission.
 */
public class TradeResult {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
