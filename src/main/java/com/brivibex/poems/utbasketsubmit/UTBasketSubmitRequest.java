/*
 * Carries a Headers object with the encrypted PIN, the OS version and language, and three
 * acceptance values kept as free text rather than booleans; no value is checked here.
 */
package com.brivibex.poems.utbasketsubmit;

/**
 * Values for submitting the whole basket.
 */
public class UTBasketSubmitRequest {
    /**
     * Null until setHeaders runs; the reference is stored as given, not copied.
     */
    private Headers headers;
    private String osVersion;
    /**
     * An int, so it reads 0 if never set.
     */
    private int language_Query;
    /**
     * Any text passes through unchanged, including empty or null.
     */
    private String emailNotification;
    private String declaration;
    private String termCondition;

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
}
