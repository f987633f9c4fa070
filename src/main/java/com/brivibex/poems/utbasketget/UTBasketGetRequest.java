/*
 * Carries only the OS version and language for reading the basket.
 */
package com.brivibex.poems.utbasketget;

/**
 * Query values for the basket.
 */
public class UTBasketGetRequest {
    private String osVersion;
    /**
     * An int, so it reads 0 if the setter is never called.
     */
    private int language_Query;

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
}
