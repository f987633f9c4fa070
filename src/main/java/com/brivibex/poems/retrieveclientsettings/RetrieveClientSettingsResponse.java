/*
 * Read-only view of the settings the server returns, each held as a ClientSetting apart from one
 * boxed flag.
 */
package com.brivibex.poems.retrieveclientsettings;

import com.brivibex.json.BaseResponse;

/**
 * The settings saved for the account on the server.
 */
public class RetrieveClientSettingsResponse extends BaseResponse {

    /**
     * Each ClientSetting field stays null if the reply leaves it out, so check for null before
     * calling getText or getValue.
     */
    private ClientSetting sessionExpire;
    /**
     * Boxed, so it reads null when absent, and an if on it unboxes and throws a
     * NullPointerException.
     */
    private Boolean passwordConfirmation;
    private ClientSetting language;
    private ClientSetting landingScreen;
    private ClientSetting defaultProduct;

    public ClientSetting getSessionExpire() {
        return sessionExpire;
    }

    public Boolean getPasswordConfirmation() {
        return passwordConfirmation;
    }

    public ClientSetting getLanguage() {
        return language;
    }

    public ClientSetting getLandingScreen() {
        return landingScreen;
    }

    public ClientSetting getDefaultProduct() {
        return defaultProduct;
    }
}
