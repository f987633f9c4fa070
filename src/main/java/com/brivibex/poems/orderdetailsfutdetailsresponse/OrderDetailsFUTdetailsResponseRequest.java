package com.brivibex.poems.orderdetailsfutdetailsresponse;

/**
 * Values for the details of one FX or FT order, whose address comes from the order list.
 */
public class OrderDetailsFUTdetailsResponseRequest {
    private Headers headers;
    private String orderNo;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
