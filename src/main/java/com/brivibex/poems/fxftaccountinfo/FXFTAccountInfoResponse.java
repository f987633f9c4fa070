package com.brivibex.poems.fxftaccountinfo;

import com.brivibex.json.BaseResponse;

/**
 * Account summary of a margin account.
 */
public class FXFTAccountInfoResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }
}
