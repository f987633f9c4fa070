package requests.request.watchlistdata;

/**
 * Parameters for storing the order of a watchlist's counters: sortIds is the counter IDs in the new order, separated by commas.
 */
public class WatchlistGetSymbolSortRequest {

    private String sortIds;
    private Integer language_Query;
    private String osVersion_Query;

    public void setSortIds(String sortIds) {
        this.sortIds = sortIds;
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
