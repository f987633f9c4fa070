package com.brivibex.poems.fxfttradevalidate;

import com.brivibex.json.BaseResponse;

/**
 * Result of an FX or FT order validation or submission; authToken authorises the submit.
 */
public class FXFTTradeValidateResponse extends BaseResponse {
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }
}
