package com.brivibex.poems.cfdvalidateorder;

import com.brivibex.json.BaseResponse;

/**
 * Result of a CFD order validation or submission; authToken authorises the submit that follows.
 */
public class CFDValidateOrderResponse extends BaseResponse {
    private String authToken;
    private String orderNo;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
