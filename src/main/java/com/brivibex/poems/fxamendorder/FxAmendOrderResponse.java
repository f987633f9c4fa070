package com.brivibex.poems.fxamendorder;

import com.brivibex.json.BaseResponse;

/**
 * Result of an FX order amendment, with the details link of the amended order.
 */
public class FxAmendOrderResponse extends BaseResponse {
    private String orderDetailURI;

    public String getOrderDetailURI() {
        return orderDetailURI;
    }
}
