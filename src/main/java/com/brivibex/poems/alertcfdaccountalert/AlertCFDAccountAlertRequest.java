package com.brivibex.poems.alertcfdaccountalert;

/**
 * Query values for one request. Every field stays null until set, and the setters store what they
 * are given without checks.
 */
public class AlertCFDAccountAlertRequest {

    private String osVersion_Query;
    private Integer language_Query;
    private String accountAlertCFDTimeStamp;

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getAccountAlertCFDTimeStamp() {
        return accountAlertCFDTimeStamp;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setAccountAlertCFDTimeStamp(String accountAlertCFDTimeStamp) {
        this.accountAlertCFDTimeStamp = accountAlertCFDTimeStamp;
    }
}
