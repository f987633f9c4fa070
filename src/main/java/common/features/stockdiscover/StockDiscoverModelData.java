/*
 * Holds one row of the stock-discover list: the server's counter entry, whether the row is
 * expanded, an optional detail response, and the WatchlistCounter whose price fields streaming
 * updates in place.
 */
package common.features.stockdiscover;

import com.brivibex.poems.stockdiscovercounterdetail.StockDiscoverCounterDetailResponse;
import com.brivibex.poems.stockdiscovercounterlist.CounterList;

import requests.response.watchlistdata.WatchlistCounter;

public class StockDiscoverModelData {

    private CounterList counterList;
    /**
     * Set to false when rows are built from the counter list.
     */
    private boolean isExpanded;
    /**
     * Null until a detail response is attached.
     */
    private StockDiscoverCounterDetailResponse mStockDiscoverCounterDetailsResponse;
    /**
     * Null until the quote reply fills it, so code reading it before then gets null.
     */
    private WatchlistCounter mWatchlistCounter;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public CounterList getCounterList() {
        return counterList;
    }

    public void setCounterList(CounterList counterList) {
        this.counterList = counterList;
    }

    public StockDiscoverCounterDetailResponse getStockDiscoverCounterDetailsResponse() {
        return mStockDiscoverCounterDetailsResponse;
    }

    public void setStockDiscoverCounterDetailsResponse(StockDiscoverCounterDetailResponse mStockDiscoverCounterDetailsResponse) {
        this.mStockDiscoverCounterDetailsResponse = mStockDiscoverCounterDetailsResponse;
    }

    public WatchlistCounter getmWatchlistCounter() {
        return mWatchlistCounter;
    }

    public void setmWatchlistCounter(WatchlistCounter mWatchlistCounter) {
        this.mWatchlistCounter = mWatchlistCounter;
    }
}
