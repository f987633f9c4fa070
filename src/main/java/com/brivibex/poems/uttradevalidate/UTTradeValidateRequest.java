/*
 * Carries one unit trust order for validation and for submission: the fund's counter id, the
 * action, fund source, payment currency, amount or units, switch target, dividend option, e-mail
 * setting, declaration and terms values, plus the encrypted PIN in Headers and an authToken. Every
 * field is a plain value with a getter and a setter. Nothing here checks which fields an action
 * needs, so the caller decides what to fill.
 */
package com.brivibex.poems.uttradevalidate;

/**
 * Values of a unit trust order for validation and submission.
 */
public class UTTradeValidateRequest {
    /**
     * Null until setHeaders is called. The encryptedPIN travels only through Headers.
     */
    private Headers headers;
    /**
     * Named osVersion, where the other request classes use osVersion_Query; language_Query here
     * keeps its suffix.
     */
    private String osVersion;
    /**
     * Primitive int, so 0 when never set.
     */
    private int language_Query;
    private String counterID;
    /**
     * Text, like the value of Action in uttradeinfo, which holds its code as text.
     */
    private String action;
    private String fundSource;
    private String paymentCurrency;
    /**
     * Amount and units are both strings. Nothing here parses them or makes sure only one of them
     * is filled.
     */
    private String invAmount;
    private String unit;
    /**
     * Stays null when not set, as does every other String field here.
     */
    private String switchInID;
    private String dlSource;
    private String dividendOption;
    private String emailNotification;
    private String declaration;
    private String termCondition;
    /**
     * The same field name as the authToken returned by UTTradeValidateResponse, so a caller can
     * pass that value on.
     */
    private String authToken;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public int getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(int language_Query) {
        this.language_Query = language_Query;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getFundSource() {
        return fundSource;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }

    public String getPaymentCurrency() {
        return paymentCurrency;
    }

    public void setPaymentCurrency(String paymentCurrency) {
        this.paymentCurrency = paymentCurrency;
    }

    public String getInvAmount() {
        return invAmount;
    }

    public void setInvAmount(String invAmount) {
        this.invAmount = invAmount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSwitchInID() {
        return switchInID;
    }

    public void setSwitchInID(String switchInID) {
        this.switchInID = switchInID;
    }

    public String getDlSource() {
        return dlSource;
    }

    public void setDlSource(String dlSource) {
        this.dlSource = dlSource;
    }

    public String getDividendOption() {
        return dividendOption;
    }

    public void setDividendOption(String dividendOption) {
        this.dividendOption = dividendOption;
    }

    public String getEmailNotification() {
        return emailNotification;
    }

    public void setEmailNotification(String emailNotification) {
        this.emailNotification = emailNotification;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public String getTermCondition() {
        return termCondition;
    }

    public void setTermCondition(String termCondition) {
        this.termCondition = termCondition;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
