package com.brivibex.poems.fxinvestsubmit;

import com.brivibex.json.BaseResponse;

/**
 * Result of an FX conversion submission.
 */
public class FXInvestSubmitResponse extends BaseResponse {
    private String orderNo;
    private String orderDetailURI;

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
