/*
 * Declares the calls a market depth model makes on its screen: setting the grid adapters and
 * column layout for each product type, showing or clearing the no-data screen, reporting scroll
 * positions and adapter counts, logging in to and subscribing on the streamer, opening the trade
 * screen or the two-factor dialog, and marking the data as loaded. MarketDepthFragment implements
 * it.
 */
package common.features.quotes.marketdepth;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import common.features.base.IBasePresenter;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import streamer.LoginStreamer;
import streamer.SubScriberStreamer;

import ui.MSFCommonAdapter;

/**
 * @Description Interface to be used for performing UI operation.
 */

public interface IMarketDepthViewPresenter extends IBasePresenter {

    void showOrdsColumnForSG();

    void updateIfFT();

    void makeAsPerProduct(boolean idDMA);

    void updateGridAdapter(MSFCommonAdapter adapter);

    void updateGridAdapterForBuy(MSFCommonAdapter adapter);

    void updateEmptyErrorScreen(String errorMsg);

    int getLastVisiblePos();

    MSFCommonAdapter getFutAdapterForBuy();

    int getBuyViewLastVisiblePos();

    void removeEmptyErrorScreen();

    void updateIfST();

    void unSubScribeForLastFields();

    void updateIfH2();

    void loginToStreamer(List<LoginStreamer> loginResponse);

    /**
     * isBid, resetObj and isDT are passed straight on to trade navigation; MarketDepthFragment's
     * version adds a null counter object.
     */
    void moveToTradeFragment(String counterId, String product, String counterName, String marketId, String count,
                             int isBid, boolean resetObj, boolean isDT);

    void sendStreamingSubscriptionRequest(ConcurrentMap<String, List<SubScriberStreamer>> topics, List<String> topicKeys);

    int buyAdapterCount();

    void setNumberColumnForSG();

    boolean openTwoFaDialog(Bundle bundle);

    void updateListenerForEquities();

    void setLoaded(boolean isLoaded);

    SwipeRefreshLayout getSwipeRefreshLayout();

}
