package com.brivibex.poems.quotegetshortcounterinfo;

/**
 * Query of the short (or detail) counter info. The price mode is kept as text and parsed when the
 * request is sent.
 */
public class QuoteGetShortCounterInfoRequest {

    private String counterID;
    private String priceMode;
    private String osVersion_Query;
    private int language_Query;

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(String priceMode) {
        this.priceMode = priceMode;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public int getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(int language_Query) {
        this.language_Query = language_Query;
    }
}
