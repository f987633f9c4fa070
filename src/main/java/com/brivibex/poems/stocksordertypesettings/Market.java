package com.brivibex.poems.stocksordertypesettings;

import java.util.ArrayList;
import java.util.List;

/**
 * One market and its order types.
 */
public class Market {
    private String market;
    private List<OrderType> orderTypes = new ArrayList<OrderType>();

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public List<OrderType> getOrderTypes() {
        return orderTypes;
    }

    public void setOrderTypes(List<OrderType> orderTypes) {
        this.orderTypes = orderTypes;
    }
}
