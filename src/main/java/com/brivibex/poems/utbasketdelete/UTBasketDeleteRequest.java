/*
 * Names the basket orders to remove with a single basketIds string and a counterID, alongside the
 * OS version and language.
 */
package com.brivibex.poems.utbasketdelete;

/**
 * Values for removing orders from the basket.
 */
public class UTBasketDeleteRequest {
    private String osVersion;
    /**
     * An int, so it reads 0 if the setter is never called.
     */
    private int language_Query;
    /**
     * One String for all ids; no splitting or format check happens here.
     */
    private String basketIds;
    private String counterID;

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public int getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(int language_Query) {
        this.language_Query = language_Query;
    }

    public String getBasketIds() {
        return basketIds;
    }

    public void setBasketIds(String basketIds) {
        this.basketIds = basketIds;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }
}
