package com.brivibex.poems.pastorderstatuslist;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders of one past day, and whether actions on them need the password.
 */
public class PastOrderStatusListResponse extends BaseResponse {
    private List<Order> orders = new ArrayList<Order>();
    private Boolean passwordRequire;

    public List<Order> getOrders() {
        return orders;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }
}
