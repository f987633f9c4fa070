package com.brivibex.poems.stockdiscoverflag;

import com.brivibex.json.BaseResponse;

/**
 * Whether Stock Discover has new recommended counters (flag), with the text to show.
 */
public class StockDiscoverFlagResponse extends BaseResponse {

    private Boolean flag;
    private String message;

    public Boolean getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}
