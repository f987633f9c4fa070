/*
 * Mutable holder of the values for one price alert update call. The setters store whatever they
 * are given, and every field reads null until its setter runs.
 */
package com.brivibex.poems.pricealertupdate;

/**
 * Form values of a price alert update. rules is a JSON array of rule changes.
 */
public class PriceAlertUpdateRequest {

    private String osVersion_Query;
    /**
     * Boxed, so an unset language reads as null, and unboxing it into an int throws a
     * NullPointerException.
     */
    private Integer language_Query;
    /**
     * Nothing here parses or checks the text, so malformed JSON is stored and handed back
     * unchanged.
     */
    private String rules;
    private String counterID;

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getRules() {
        return rules;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }
}
