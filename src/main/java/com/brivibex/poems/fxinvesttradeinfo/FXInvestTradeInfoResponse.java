package com.brivibex.poems.fxinvesttradeinfo;

import com.brivibex.json.BaseResponse;

/**
 * Trade information of one currency pair for FX conversion.
 */
public class FXInvestTradeInfoResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }
}
