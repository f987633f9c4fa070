package com.brivibex.poems.orderdetailsfutdetails;

import com.brivibex.json.BaseResponse;

/**
 * Details of one FX or FT order.
 */
public class OrderDetailsFUTdetailsResponseResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }
}
