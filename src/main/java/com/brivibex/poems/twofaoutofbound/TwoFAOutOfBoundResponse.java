package com.brivibex.poems.twofaoutofbound;

import com.brivibex.json.BaseResponse;

/**
 * The challenge for the next authentication and the security code shown with it.
 */
public class TwoFAOutOfBoundResponse extends BaseResponse {

    private String challenge;
    private String securityCode;

    public String getChallenge() {
        return challenge;
    }

    public String getSecurityCode() {
        return securityCode;
    }
}
