package com.brivibex.poems.stockdiscoverhint;

import com.brivibex.json.BaseResponse;

/**
 * Whether the Stock Discover hint is to be shown (flag), with its text.
 */
public class StockDiscoverHintResponse extends BaseResponse {

    private Boolean flag;
    private String message;

    public Boolean getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}
