/*
 * Collects the values of one submit call: three Boolean flags, a language code, the OS version, a
 * Headers object and a list of UpdateEntry items, each held in a field with a matching getter and
 * setter. Nothing here checks that the flags are set or that the list has entries.
 */
package com.brivibex.poems.utrspsubmit;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class UTRSPSubmitRequest {


    private Boolean declaration;
    private Boolean emailNotification;
    /**
     * Starts null; a caller must set it, since nothing here creates a default Headers.
     */
    private Headers headers;
    private Integer language;
    private String osVersion;
    private Boolean termCondition;
    /**
     * Starts as an empty list, and getUpdateEntry returns it directly, so entries can be added
     * through the getter without calling setUpdateEntry.
     */
    private List<UpdateEntry> updateEntry = new ArrayList<>();

    public <T> void sendRequest(UTRSPSubmitRequest request, Callback<T> callback){

    }

    public Boolean getDeclaration() {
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

    public List<UpdateEntry> getUpdateEntry() {
        return updateEntry;
    }

    public void setDeclaration(Boolean declaration) {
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

    public void setUpdateEntry(List<UpdateEntry> updateEntry) {
        this.updateEntry = updateEntry;
    }
}
