/*
 * One market name with its order types, an element of StocksOrderTypeSettingsResponse's list.
 */
package com.brivibex.poems.stocksordertypesettings;

import java.util.ArrayList;
import java.util.List;

/**
 * One market and its order types.
 */
public class Market {
    private String market;
    /**
     * Starts empty, not null.
     */
    private List<OrderType> orderTypes = new ArrayList<OrderType>();

    public String getMarket() {
        return market;
    }

    public List<OrderType> getOrderTypes() {
        return orderTypes;
    }
}
