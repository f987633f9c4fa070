/*
 * Declares what a top-movers screen offers its presenter, on top of IBasePresenter. The presenter
 * hands it ready-made adapters for the spinners, list and grid, asks it to log in, subscribe,
 * unsubscribe and log out of streaming, and tells it to switch between grid and list, show or
 * clear the empty state and open trade or quote screens. Getters let the presenter read back the
 * current spinner selections and grid rows, for example to change them and return them through
 * updateGridAdapterWithList.
 */
package common.features.topmovers;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatSpinner;

import com.brivibex.poems.topcountersuttopmover.UtTopCounter;
import com.brivibex.poems.topmoverforstocks.TopCounter;

import common.features.adapter.SpinnerAdapter;
import common.features.adapter.TopMoversHorizontalListAdapter;
import common.features.adapter.TopMoversUtHorizontalAdapter;
import common.features.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

import streamer.LoginStreamer;
import streamer.SubScriberStreamer;

import ui.MSFCommonAdapter;

public interface ITopMoversViewPresenter extends IBasePresenter {

    void setUpExchangeSpinnerAdapter(SpinnerAdapter spinnerAdapter, ArrayList<String> supportedExchangeForStocks);

    void updateTopMoversStockListst(TopMoversHorizontalListAdapter adapter);

    void sendInitialStreamingRequest();


    void setUpMarketSpinnerAdapter(SpinnerAdapter spinnerAdapter, int selItem);

    /**
     * The map is concurrent, so it may be read or changed from more than one thread;
     * listOfStreamKeys names the stream keys to subscribe within it.
     */
    void sendStreamingSubscriptionRequest(ConcurrentMap<String, List<SubScriberStreamer>> subscriptionStreamerMap, List<String> listOfStreamKeys);

    void loginToStreamer(List<LoginStreamer> mSubscribeLoginstreamerList);

    void logOutFromConnection(LoginStreamer masterLogOutStreamer);

    void unsubscribeIfany();

    String getCurrentMarketSelectedItem();

    int getCurrentMarketSelectedItemPos();

    /**
     * Receives an adapter built elsewhere; the screen only attaches it, and getGridCommonAdapter
     * hands it back later.
     */
    void setUpGridAdapter(MSFCommonAdapter commonAdapter);

    void onSuccessTopMovers(MSFCommonAdapter commonListAdapter);

    void showGrid();

    void showList();

    boolean isMarketIndicesSelected();

    void setUpHeatMapSpinnerAdapter(SpinnerAdapter spinnerAdapter);

    AppCompatSpinner getTopMoversHeatMapSpinner();

    boolean isHeatMapSelected();

    /**
     * Same four selection flags as the model side, plus an exchange code and an int type.
     */
    void moveToTrade(TopCounter rowObj, boolean isBidSelected, boolean isAskSelected, boolean isLTPSelected, boolean isTACSelected, String exCo,int type);

    void moveToQuoteScreen(TopCounter rowObj);

    void setWatchlistGroupAdapter(MSFCommonAdapter commonAdapter, String title);

    void updateDiscoverUI();

    void removeEmptyView();

    void updateEmptyView(String title, String info);

    void subscribeWhileSortingListView(List<TopCounter> stockList);

    void setUpUtAssetSpinnerAdapter(SpinnerAdapter spinnerAdapter);

    String currentPerformUt();

    String currentSortingBasedOn();

    void initizalizeDefaultView(boolean isGrid);

    void sendInitialGridStreamingRequest();

    void moveToTradeFragment(String symbol, String exchange, String quantity, String qty, String lastTradedPriceASP, int productRegularBasedOnExchange, boolean todoBuy, boolean todoSell, String topMovers);

    MSFCommonAdapter getGridCommonAdapter();

    /**
     * Pairs with updateGridAdapterWithList: the presenter reads the current rows, rebuilds or
     * reorders them and passes the result back.
     */
    List<TopCounter> getGridRows();

    void updateGridAdapterWithList(List<TopCounter> myListForGrid);

    void getLatestCounter(String symbol, String exch, Bundle bundle,int type);

    /**
     * Returns a boolean, so callers can tell from the result whether the dialog was opened.
     */
    boolean openTwoFaDialog(Bundle bundle);

    /**
     * Unit-trust counterpart of getGridRows, returning UtTopCounter rows for the same
     * read-then-update round trip.
     */
    List<UtTopCounter> getUTGridRows();

    void updateUTGridAdapterWithList(List<UtTopCounter> copyForUtGrid);

    void moveToQuoteUTScreen(UtTopCounter rowObj);

    void setUpUtPeriodSpinnerAdapter(SpinnerAdapter spinnerAdapter);

    void setUpUtTopPerformSpinnerAdapter(SpinnerAdapter spinnerAdapter);

    void updateUtTopMoversStockListst(TopMoversUtHorizontalAdapter adapter);
}
