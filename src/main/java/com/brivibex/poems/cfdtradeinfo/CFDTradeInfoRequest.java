/*
 * Holds the counter ID, OS version and language that a caller sets before asking for one counter's
 * CFD trade information.
 */
package com.brivibex.poems.cfdtradeinfo;

/**
 * Query values for the CFD trade information of one counter.
 */
public class CFDTradeInfoRequest {
    /**
     * Stored as given; nothing here checks that it is non-null or matches a known counter.
     */
    private String counterID;
    private String osVersion_Query;
    /**
     * Language is a String here, while the limit order and balance requests keep it as an int, so
     * a caller passes it as text.
     */
    private String language_Query;

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public String getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(String language_Query) {
        this.language_Query = language_Query;
    }
}
