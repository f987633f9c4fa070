package com.brivibex.poems.retrieveclientsettings;

import com.brivibex.json.BaseResponse;

/**
 * The settings saved for the account on the server.
 */
public class RetrieveClientSettingsResponse extends BaseResponse {

    private ClientSetting sessionExpire;
    private Boolean passwordConfirmation;
    private ClientSetting language;
    private ClientSetting landingScreen;
    private ClientSetting defaultProduct;

    public ClientSetting getSessionExpire() {
        return sessionExpire;
    }

    public void setSessionExpire(ClientSetting sessionExpire) {
        this.sessionExpire = sessionExpire;
    }

    public Boolean getPasswordConfirmation() {
        return passwordConfirmation;
    }

    public void setPasswordConfirmation(Boolean passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    public ClientSetting getLanguage() {
        return language;
    }

    public void setLanguage(ClientSetting language) {
        this.language = language;
    }

    public ClientSetting getLandingScreen() {
        return landingScreen;
    }

    public void setLandingScreen(ClientSetting landingScreen) {
        this.landingScreen = landingScreen;
    }

    public ClientSetting getDefaultProduct() {
        return defaultProduct;
    }

    public void setDefaultProduct(ClientSetting defaultProduct) {
        this.defaultProduct = defaultProduct;
    }
}
