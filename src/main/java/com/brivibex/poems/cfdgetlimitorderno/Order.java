package com.brivibex.poems.cfdgetlimitorderno;

/**
 * One open CFD limit order, with the values shown in the If-Done picker.
 */
public class Order {
    private String orderNo;
    private String action;
    private String companyName;
    private String price;
    private String qty;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAction() {
        return action;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }
}
