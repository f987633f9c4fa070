package common.features.indices.timeandsales;

import common.features.base.IBasePresenter;

import java.util.List;
import java.util.concurrent.ConcurrentMap;

import streamer.LoginStreamer;
import streamer.SubScriberStreamer;

import ui.MSFCommonAdapter;

/**
 * View-side calls the time and sales model drives: empty state, paging, pull to refresh, streamer
 * login and subscription, and the list adapter.
 */
public interface ITimeAndSalesPresenter extends IBasePresenter {

    void showEmptyView();

    void hideEmptyView();

    void hideLoadMore();

    boolean isFragmentVisible();

    void unsubscribeStreaming();

    void loginToStreamer(List<LoginStreamer> loginStreamerList);

    /**
     * Overload that first marks the account as not live and shows the given error when the list
     * is empty, then answers visibility for this fragment.
     */
    boolean isFragmentVisible(String errorMessage);

    void disablePullToRefresh();

    void updatePager(int pageQuery, int totalPages);

    void setLoaded(boolean loaded);

    void enablePullToRefresh();

    void updateUI(boolean status);

    void clearAdapter();

    void handleEmptyData();

    void sendStreamingSubscriptionRequest(ConcurrentMap<String, List<SubScriberStreamer>> stringListConcurrentMap, List<String> streamingItems);

    MSFCommonAdapter getAdapter();

    /**
     * Receives the adapter together with the list it shows.
     */
    void setUpAdapter(MSFCommonAdapter msfCommonAdapter, List<IntradayTimeSale> intradayTimeSaleList);
}
