package com.brivibex.poems.pricealertlist;

/**
 * Query values for one request. Every field stays null until set, and the setters store what they
 * are given without checks.
 */
public class PriceAlertlistRequest {

    private String osVersion_Query;
    private Integer language_Query;
    private String priceAlertTimeStamp_Query;

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getPriceAlertTimeStamp_Query() {
        return priceAlertTimeStamp_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setPriceAlertTimeStamp_Query(String priceAlertTimeStamp_Query) {
        this.priceAlertTimeStamp_Query = priceAlertTimeStamp_Query;
    }
}
