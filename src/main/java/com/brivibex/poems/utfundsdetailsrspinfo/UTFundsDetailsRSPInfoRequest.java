package com.brivibex.poems.utfundsdetailsrspinfo;

/**
 * Query of the regular savings plan info of a unit trust. The language is kept as text and parsed
 * when the request is sent.
 */
public class UTFundsDetailsRSPInfoRequest {

    private String counterID;
    private String osVersion_Query;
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
