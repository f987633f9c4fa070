/*
 * Holds the language and OS version for the basket count; the OS version field lacks the _Query
 * suffix that its language field has.
 */
package com.brivibex.poems.utbasketcount;

/**
 * Parameters of the unit trust basket count call.
 */
public class UTBasketCountRequest {

    /**
     * Null until set.
     */
    private Integer language_Query;
    private String osVersion;

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
