package com.brivibex.poems.poemstokenonetimeotp;

import com.brivibex.json.BaseResponse;

/**
 * Messages to show after a one-time OTP was sent, and the auth token that goes with it.
 */
public class PoemsTokenOneTimeOTPResponse extends BaseResponse {

    private String otpMsg;
    private String expiryMsg;
    private String authToken;

    public String getOtpMsg() {
        return otpMsg;
    }

    public String getExpiryMsg() {
        return expiryMsg;
    }

    public String getAuthToken() {
        return authToken;
    }
}
