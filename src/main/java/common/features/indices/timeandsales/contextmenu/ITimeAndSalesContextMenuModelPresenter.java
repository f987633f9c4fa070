package common.features.indices.timeandsales.contextmenu;

import java.util.List;

import requests.response.watchlistdata.WatchlistCounter;

/**
 * Model side of the context menu: sends watchlist removal requests, fills menu items and opens the
 * screen matching a chosen item.
 */
public interface ITimeAndSalesContextMenuModelPresenter {

    /**
     * Method to send remove watchlistId request
     */
    void sendRemoveWatchListRequest(List<String> mCounterList, String mWatchListId);

    /**
     * Method to Populate menu items
     *
     * @param product
     * @param market
     */
    void populateItems(String product, String market);


    /**
     * Navigates to the screen matching the selected menu item and product type
     *
     * @param menuIndex
     */
    void navigateToScreensBasedOnProductType(int menuIndex,WatchlistCounter watchlistCounter,String watchListId,String menuItem);




}
