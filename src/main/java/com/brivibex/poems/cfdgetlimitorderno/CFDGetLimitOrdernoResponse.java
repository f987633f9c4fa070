package com.brivibex.poems.cfdgetlimitorderno;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The open CFD limit orders that an If-Done order can be attached to.
 */
public class CFDGetLimitOrdernoResponse extends BaseResponse {
    private List<Order> orders = new ArrayList<Order>();

    public List<Order> getOrders() {
        return orders;
    }
}
