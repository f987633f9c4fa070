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

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getHistoryURI() {
        return historyURI;
    }

    public void setHistoryURI(String historyURI) {
        this.historyURI = historyURI;
    }
}
