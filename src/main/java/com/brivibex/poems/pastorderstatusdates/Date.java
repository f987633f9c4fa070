package com.brivibex.poems.pastorderstatusdates;

/**
 * One day with order history: display is shown, historyURI loads its orders.
 */
public class Date {
    private String display;
    private String historyURI;

    public String getDisplay() {
        return display;
    }

    public String getHistoryURI() {
        return historyURI;
    }
}
