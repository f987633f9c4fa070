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

    public void setSessionID(String sessionID) {
        this.sessionID = sessionID;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public String getRandomNo() {
        return randomNo;
    }

    public void setRandomNo(String randomNo) {
        this.randomNo = randomNo;
    }

    public Boolean getTouchIDEnabled() {
        return touchIDEnabled;
    }

    public void setTouchIDEnabled(Boolean touchIDEnabled) {
        this.touchIDEnabled = touchIDEnabled;
    }

    public Urls getUrls() {
        return urls;
    }

    public void setUrls(Urls urls) {
        this.urls = urls;
    }
}
