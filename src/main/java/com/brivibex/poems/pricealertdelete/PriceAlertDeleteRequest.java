package com.brivibex.poems.pricealertdelete;

/**
 * Form values of a price alert delete. alertIDs is a JSON array of counter ids, each with its
 * alert ids.
 */
public class PriceAlertDeleteRequest {

    private String osVersion_Query;
    private Integer language_Query;
    private String alertIDs;

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getAlertIDs() {
        return alertIDs;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setAlertIDs(String alertIDs) {
        this.alertIDs = alertIDs;
    }
}
