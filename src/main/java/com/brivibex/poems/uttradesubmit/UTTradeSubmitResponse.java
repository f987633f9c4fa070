package com.brivibex.poems.uttradesubmit;

import com.brivibex.json.BaseResponse;

/**
 * Result of a unit trust order submission.
 */
public class UTTradeSubmitResponse extends BaseResponse {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
