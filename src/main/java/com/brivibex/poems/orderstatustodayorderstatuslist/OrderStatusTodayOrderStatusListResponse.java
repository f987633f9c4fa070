package com.brivibex.poems.orderstatustodayorderstatuslist;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's orders of the account, and whether actions on them need the password.
 */
public class OrderStatusTodayOrderStatusListResponse extends BaseResponse {
    private List<Order> orders = new ArrayList<Order>();
    private Boolean passwordRequire;

    public List<Order> getOrders() {
        return orders;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }
}
