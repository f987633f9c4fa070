package com.brivibex.poems.stocksorderdetails;

/**
 * One step in the life of a stock order.
 */
public class OrderHistory {
    private String time;
    private String statusDesc;
    private String qty;
    private String price;

    public String getTime() {
        return time;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getQty() {
        return qty;
    }

    public String getPrice() {
        return price;
    }
}
