package com.brivibex.poems.cfdvalidateorder;

import com.brivibex.json.BaseResponse;

/**
 * Result of a CFD order validation or submission; authToken authorises the submit that follows.
 */
public class CFDValidateOrderResponse extends BaseResponse {
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }
}
