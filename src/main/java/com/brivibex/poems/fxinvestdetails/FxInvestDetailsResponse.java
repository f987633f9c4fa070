package com.brivibex.poems.fxinvestdetails;

import com.brivibex.json.BaseResponse;

/**
 * Details of one FX conversion.
 */
public class FxInvestDetailsResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }
}
