/*
 * Top of the basket tree: a list of BasketOrder groups, each holding Order entries, plus the cash
 * figure as text and a password flag.
 */
package com.brivibex.poems.utbasketget;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The basket, grouped by currency, with the cash available.
 */
public class UTBasketGetResponse extends BaseResponse {
    private String availableCash;
    /**
     * A Boolean, so it is null if absent, and unboxing it then throws.
     */
    private Boolean passwordRequire;
    private List<BasketOrder> basketOrders = new ArrayList<BasketOrder>();

    public String getAvailableCash() {
        return availableCash;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public List<BasketOrder> getBasketOrders() {
        return basketOrders;
    }
}
