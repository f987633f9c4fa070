/*
 * Holds the new name for a watchlist rename, along with the language and OS version.
 */
package com.brivibex.poems.watchlistrename;

/**
 * Parameters for renaming a watchlist; the watchlist id goes with the call.
 */
public class WatchlistRenameRequest {

    /**
     * Null until setNameNew is called. Nothing here trims the name or checks it for empty or
     * duplicate values.
     */
    private String nameNew;
    private Integer language_Query;
    private String osVersion_Query;

    public String getNameNew() {
        return nameNew;
    }

    public void setNameNew(String nameNew) {
        this.nameNew = nameNew;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }
}
