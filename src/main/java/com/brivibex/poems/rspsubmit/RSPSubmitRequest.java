/*
 * Carries the values for a submit call: the declaration, notification and terms choices, language,
 * OS version and an update entry, plus a Headers object. Because Headers resolves within this
 * package, headers is the variant that has encryptedPIN; every field starts as null, and each
 * setter stores its argument unchecked.
 */
package com.brivibex.poems.rspsubmit;

import retrofit2.Callback;

@SuppressWarnings("unused")
public class RSPSubmitRequest {
    private String declaration;
    /**
     * emailNotification and termCondition are boxed Booleans, so each has three states: true,
     * false, and null when never set; unboxing a null one throws NullPointerException.
     */
    private Boolean emailNotification;
    private Headers headers;
    private Integer language;
    private String osVersion;
    private Boolean termCondition;
    private String updateEntry;

    public String getDeclaration() {
        return declaration;
    }

    public Boolean getEmailNotification() {
        return emailNotification;
    }

    public Headers getHeaders() {
        return headers;
    }

    public Integer getLanguage() {
        return language;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public Boolean getTermCondition() {
        return termCondition;
    }

    public String getUpdateEntry() {
        return updateEntry;
    }

    public <T> void sendRequest(RSPSubmitRequest request, Callback<T> callback) {
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public void setEmailNotification(Boolean emailNotification) {
        this.emailNotification = emailNotification;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setTermCondition(Boolean termCondition) {
        this.termCondition = termCondition;
    }

    public void setUpdateEntry(String updateEntry) {
        this.updateEntry = updateEntry;
    }
}
