/*
 * Ties an exchange string to the ListExchange sections listed under it in a ListPNLResponse. The
 * list starts empty, and its getter returns the live list, not a copy.
 */
package com.brivibex.poems.listpnl;

import java.util.ArrayList;

public class ProfitLos {
    private String exchange;
    private java.util.List<ListExchange> listExchange = new ArrayList<>();

    public String getExchange() {
        return exchange;
    }

    public java.util.List<ListExchange> getListExchange() {
        return listExchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setListExchange(java.util.List<ListExchange> listExchange) {
        this.listExchange = listExchange;
    }
}
