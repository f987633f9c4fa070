/*
 * Holds the values for an alert-count request: a Headers value, an Integer language value, an OS
 * version string and eight timestamp strings. Each field is read and written through a plain
 * getter and setter with no checks, so null, empty or malformed values are stored exactly as
 * given. Nothing here enforces a timestamp format or keeps any timestamp consistent with another.
 */
package com.brivibex.poems.alertcount;

import retrofit2.Callback;

public class AlertCountRequest {
    /**
     * The four accountAlert timestamps (CFD, FT, ST, UT) are separate fields with their own
     * accessors, so setting one never changes another.
     */
    private String accountAlertCFDTimeStamp;
    private String accountAlertFTTimeStamp;
    private String accountAlertSTTimeStamp;
    private String accountAlertUTTimeStamp;
    private String announcementTimeStamp;
    private Headers headers;
    /**
     * Boxed Integer, so it stays null until set; unboxing a null result of getLanguage_Query into
     * an int throws NullPointerException.
     */
    private Integer language_Query;
    /**
     * The field name ends in an underscore, and its accessors keep it (getOrderAlertTimeStamp_,
     * setOrderAlertTimeStamp_), so callers must use those exact names.
     */
    private String orderAlertTimeStamp_;
    private String osVersion_Query;
    private String priceAlertTimeStamp;
    private String yourMessagesTimeStamp;

    public String getAccountAlertCFDTimeStamp() {
        return this.accountAlertCFDTimeStamp;
    }

    public String getAccountAlertFTTimeStamp() {
        return this.accountAlertFTTimeStamp;
    }

    public String getAccountAlertSTTimeStamp() {
        return this.accountAlertSTTimeStamp;
    }

    public String getAccountAlertUTTimeStamp() {
        return this.accountAlertUTTimeStamp;
    }

    public String getAnnouncementTimeStamp() {
        return this.announcementTimeStamp;
    }

    public Headers getHeaders() {
        return this.headers;
    }

    public Integer getLanguage_Query() {
        return this.language_Query;
    }

    public String getOrderAlertTimeStamp_() {
        return this.orderAlertTimeStamp_;
    }

    public String getOsVersion_Query() {
        return this.osVersion_Query;
    }

    public String getPriceAlertTimeStamp() {
        return this.priceAlertTimeStamp;
    }

    public String getYourMessagesTimeStamp() {
        return this.yourMessagesTimeStamp;
    }

    public <T> void sendRequest(AlertCountRequest param, Callback<T> response) {
    }

    public void setAccountAlertCFDTimeStamp(String accountAlertCFDTimeStamp) {
        this.accountAlertCFDTimeStamp = accountAlertCFDTimeStamp;
    }

    public void setAccountAlertFTTimeStamp(String accountAlertFTTimeStamp) {
        this.accountAlertFTTimeStamp = accountAlertFTTimeStamp;
    }

    public void setAccountAlertSTTimeStamp(String accountAlertSTTimeStamp) {
        this.accountAlertSTTimeStamp = accountAlertSTTimeStamp;
    }

    public void setAccountAlertUTTimeStamp(String accountAlertUTTimeStamp) {
        this.accountAlertUTTimeStamp = accountAlertUTTimeStamp;
    }

    public void setAnnouncementTimeStamp(String announcementTimeStamp) {
        this.announcementTimeStamp = announcementTimeStamp;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    /**
     * The parameter drops the trailing underscore but still writes to orderAlertTimeStamp_.
     */
    public void setOrderAlertTimeStamp_(String orderAlertTimeStamp) {
        this.orderAlertTimeStamp_ = orderAlertTimeStamp;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public void setPriceAlertTimeStamp(String priceAlertTimeStamp) {
        this.priceAlertTimeStamp = priceAlertTimeStamp;
    }

    /**
     * The parameter is spelled with a lowercase s, yet it still writes to yourMessagesTimeStamp.
     */
    public void setYourMessagesTimeStamp(String yourMessagesTimestamp) {
        this.yourMessagesTimeStamp = yourMessagesTimestamp;
    }
}
