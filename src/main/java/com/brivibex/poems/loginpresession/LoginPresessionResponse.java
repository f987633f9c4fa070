package com.brivibex.poems.loginpresession;

import com.brivibex.json.BaseResponse;

/**
 * Session id, encryption key and random number for the login, the touch id flag and the app's links.
 */
public class LoginPresessionResponse extends BaseResponse {

    private String sessionID;
    private String publicKey;
    private String randomNo;
    private Boolean touchIDEnabled;
    private Urls urls;

    public String getSessionID() {
        return sessionID;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getRandomNo() {
        return randomNo;
    }

    public Boolean getTouchIDEnabled() {
        return touchIDEnabled;
    }

    public Urls getUrls() {
        return urls;
    }
}
