/*
 * Carries the OS version, the language and one updateEntry string holding every change; this class
 * stores that text as is and does not parse or validate it.
 */
package com.brivibex.poems.utbasketupdate;

/**
 * Values for changing basket orders; updateEntry is the JSON array of changes.
 */
public class UTBasketUpdateRequest {
    private String osVersion;
    /**
     * An int, so it reads 0 if never set.
     */
    private int language_Query;
    private String updateEntry;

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

    public String getUpdateEntry() {
        return updateEntry;
    }

    public void setUpdateEntry(String updateEntry) {
        this.updateEntry = updateEntry;
    }
}
