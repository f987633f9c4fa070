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

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Boolean getGtd() {
        return gtd;
    }

    public void setGtd(Boolean gtd) {
        this.gtd = gtd;
    }
}
