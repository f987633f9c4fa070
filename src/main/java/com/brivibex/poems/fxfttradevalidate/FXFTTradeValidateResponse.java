package com.brivibex.poems.fxfttradevalidate;

import com.brivibex.json.BaseResponse;

/**
 * Result of an FX or FT order validation or submission; authToken authorises the submit.
 */
public class FXFTTradeValidateResponse extends BaseResponse {
    private String authToken;
    private String orderNo;
    private String orderDetailURI;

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

    public String getOrderDetailURI() {
        return orderDetailURI;
    }

    public void setOrderDetailURI(String orderDetailURI) {
        this.orderDetailURI = orderDetailURI;
    }
}
