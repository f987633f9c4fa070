package com.brivibex.poems.fxinvesthistory;

import com.brivibex.json.BaseResponse;

/**
 * The FX invest transaction history.
 */
public class FXInvestHistoryResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }
}
