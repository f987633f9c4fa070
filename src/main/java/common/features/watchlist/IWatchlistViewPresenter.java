/*
 * Declares what the watchlist screen exposes to its model. It has callbacks for empty, first and
 * successive responses in list and grid form, and navigation to trade, quote, edit, first-column
 * editor and two-factor screens. It also has the streamer hooks for login, subscription and
 * unsubscription. It reports view state back as well, such as the first and visible rows,
 * landscape mode, refresh status and the current watchlist id.
 */
package common.features.watchlist;

import android.os.Bundle;
import android.widget.GridView;

import common.features.adapter.HorizontalScrollAdapterLoggedIn;
import common.features.adapter.WatchlistGridAdapter;
import common.features.base.IBasePresenter;
import common.features.tableFixHeaders.TableFixHeaders;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import requests.response.watchlistdata.WatchlistCounter;

import streamer.IStreamerResponseListener;
import streamer.LoginStreamer;
import streamer.SubScriberStreamer;

import ui.MSFCommonAdapter;

public interface IWatchlistViewPresenter extends IBasePresenter{
    void onEmptyView(String watchListApiError, String watchlistEmptyMessage);

    /**
     * onSuccess is overloaded, so the argument's static type picks between the horizontal-scroll
     * adapter and the common adapter.
     */
    void onSuccess(HorizontalScrollAdapterLoggedIn horizontalScrollAdapterLoggedIn);

    void handlePortraitData();

    void handleLandscapeData();

    void scrollToBottom();

    void onSuccess(MSFCommonAdapter msfCommonAdapter);

    String getCurrentWatchListId();

    /**
     * The counter goes in as a String here, while moveToQuoteScreen takes a WatchlistCounter
     * object.
     */
    void moveToTradeFragment(String exchange, String watchlistCounterObj, String productType, String priceList, String field, int mode, boolean isMutualFund, boolean isBasket, String uiName);

    void moveToQuoteScreen(WatchlistCounter watchlistCounterObj);

    void onSuccessSuccessiveResponse();

    void removeEmptyViewIfPresent();

    void onRemoveEmptyView();
    void sendInitialStreamingRequest();

    IStreamerResponseListener getStreamerListener();

    /**
     * Keys map to lists of SubScriberStreamer, and as a ConcurrentMap it can be updated by other
     * threads while it is read.
     */
    void sendStreamingSubscriptionRequest(ConcurrentMap<String, List<SubScriberStreamer>> streamingMap, List<String> tokenlist);

    void loginToStreamer(List<LoginStreamer> mSocketList);

    void sendUnSubScriptIfAny();

    boolean isRefreshTriggered();

    void checkPopupIsOpen();

    boolean openTwoFaDialog(Bundle bundle);

    void openEditScreen(Bundle bundle);

    void openFirstColumnEditor(Bundle bundle);

    void setmDisableStreamingToUI(boolean mDisableStreamingToUI);

    void updateDiscoverUI();

    void showList();

    void showGrid();

    GridView getGridView();

    void onSuccessSuccessiveGridResponse();

    void setUpGridAdapter(WatchlistGridAdapter watchlistGridAdapter);

    int getFirstRow();

    int getVisibleRows();

    boolean isLandscapeMode();

    TableFixHeaders getTableFixHeaders();

    /**
     * Takes an ArrayList, while changeStreamMapping in the model interface takes any List.
     */
    void changeStreamMapping(ArrayList<WatchlistCounter> countersList);

    String getName();
}
