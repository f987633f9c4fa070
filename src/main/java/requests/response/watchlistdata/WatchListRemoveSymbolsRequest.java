/*
 * Holds the counter IDs and the language and osVersion for a remove call; no watchlist ID field is
 * kept.
 */
package requests.response.watchlistdata;

import java.util.List;

/**
 * Parameters for removing counters from a watchlist; the watchlist id goes with the call.
 */
public class WatchListRemoveSymbolsRequest {

    private List<String> counterIDs;
    private Integer language_Query;
    private String osVersion_Query;

    /**
     * Keeps the list object the caller passed, not a copy; removeWatchList takes such a
     * List<String> for its counterIDs field.
     */
    public void setCounterIDs(List<String> counterIDs) {
        this.counterIDs = counterIDs;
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
