package com.brivibex.poems.stocksordertypesettings;

/**
 * One stock order type: name is shown, value is sent, gtd tells whether good-till-date is allowed.
 */
public class OrderType {
    private String name;
    private String value;
    private Boolean gtd;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public Boolean getGtd() {
        return gtd;
    }
}
