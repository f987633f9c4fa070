/*
 * Groups the Order entries of one currency; UTBasketGetResponse holds a list of these, and the
 * orders list starts empty.
 */
package com.brivibex.poems.utbasketget;

import java.util.ArrayList;
import java.util.List;

/**
 * The basket orders of one currency.
 */
public class BasketOrder {
    private String currency;
    private List<Order> orders = new ArrayList<Order>();

    public String getCurrency() {
        return currency;
    }

    public List<Order> getOrders() {
        return orders;
    }
}
