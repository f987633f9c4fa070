package com.brivibex.poems.fxequitybalance;

import com.brivibex.json.BaseResponse;

/**
 * The FX invest equity balance.
 */
public class FXEquityBalanceResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }
}
