/*
 * Declares the context-menu model: building menu items for a product type and exchange, acting on
 * a chosen row, and removing counters from a watchlist.
 */
package common.features.watchlist.contextmenu;

import java.util.List;

import requests.response.watchlistdata.WatchlistCounter;

public interface IWatchListContextMenuModelPresenter {

    void populateItems(String mProductType, String exch);
    void navigateToScreensBasedOnProductType(int pos, WatchlistCounter watchlistCounter, String mWatchListId, String title);

    void sendRemoveWatchListRequest(List<String> mCounterlist, String watchListId);
}
