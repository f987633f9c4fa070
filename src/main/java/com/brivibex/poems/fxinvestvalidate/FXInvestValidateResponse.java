package com.brivibex.poems.fxinvestvalidate;

import com.brivibex.json.BaseResponse;

/**
 * Result of an FX conversion validation; data is the auth token for the submit.
 */
public class FXInvestValidateResponse extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
