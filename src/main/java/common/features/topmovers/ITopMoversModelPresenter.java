/*
 * Declares what a top-movers presenter offers its screen: sending exchange, index, top-mover, sort
 * and watchlist requests, rebuilding list, grid, spinner and column adapters, switching between
 * list and grid, and moving to trade or quote screens. Streamed prices are handled in two steps,
 * first handleStreamResponse with the visible row range, then updateStreamResponseToUI. Grid and
 * list state are exposed as boolean setters and getters so a view can keep the presenter in step
 * with what it shows.
 */
package common.features.topmovers;

import android.os.Bundle;

import com.brivibex.poems.topmoverforstocks.TopCounter;
import com.brivibex.poems.watchlistgetgroups.WatchlistGetGroupsResponse;

import java.util.LinkedHashMap;
import java.util.List;

import requests.topmovers.TopMoversCounterResponse;

import streamer.StreamerParser;

public interface ITopMoversModelPresenter {

    /**
     * Both ids are plain ints here, while the related sendTopMoversRequest takes its exchange and
     * top ids as strings.
     */
    void getTopMoversRequestParameter(int counterId, int topId);

    void getStocksSupportedExchangeRequest(int periodId);

    void sendEQMarketIndicesRequest(int instrumentId, int exchangeId);

    void sendSTIndicesComponentCounter(int instrumentId, String counterId);

    void sendWorldIndicesCounter(int instrumentId);

    void sendTopMoversRequest(String exId, String topId, int periodId);

    void sendTopMoversUTTopCounter(int counterId, int topId, String exchangeId);

    void sendUTSortHeap(String utIdForUrl);

    void sendSortHeap(String count);

    void showTheDefaultView();

    void sendAddWatchlistRequest(String counterid, String symbol, String groupId);

    /**
     * Receives parsed stream updates together with the list's first visible row and visible row
     * count. It pushes nothing to the UI; updateStreamResponseToUI does that.
     */
    void handleStreamResponse(List<StreamerParser> streamerParserList, int firstVisibleItem, int visibleItemCount);

    void updateStreamResponseToUI();

    void setUpMarketInfoAdapter(String instrumentType);

    void sortUtTopCounters(String whichSorting);

    void sortTopCounters(String whichSorting);

    void setCurrentTopMovers(String instType);

    /**
     * The four booleans travel together with the chosen row and counter; the same set is carried
     * through sendGetNewCounterId, so both must keep the same parameter order.
     */
    void moveToTradeScreen(TopMoversCounterResponse stockListData, TopCounter counter, boolean isBidSelected, boolean isAskSelected, boolean isLTPSelected, boolean isTACSelected);

    void showContextMenu(TopMoversCounterResponse stockListData, Bundle bundle);

    void moveToQuote(TopMoversCounterResponse tempResponse,Bundle bundle);

    void setListViewSelected(boolean listViewSelected);

    void updateColumnsByExchange(String columnMap, boolean isFromAdapter);

    void setUpPeriodSpinner();

    void setUpTopPerformSpinner();

    void setUpListAdapter();

    void updateUTColumn(int postion);

    void setUpGridAdapter();

    /**
     * A LinkedHashMap keeps insertion order, so columns follow the order in which entries were put
     * into the map.
     */
    void updateColumnMap(LinkedHashMap columnMapList);

    void updateColumns();

    /**
     * Takes a raw LinkedHashMap like updateColumnMap, so entry types are not checked at compile
     * time.
     */
    void updateUTColumnMap(LinkedHashMap utColumnMapList);

    void setUpHeatMapSpinner();

    void sendStockDiscoverHintRequest(int flag);

    void handleWatchListGroupResponse(WatchlistGetGroupsResponse responseObj, String requestIsFrom);

    void setUpUTListAdapter();

    void setUpUTGridAdapter();

    void sendGetUtAssetRequest();

    /**
     * Takes a numeric exchange id and hands back a string, unlike most methods here, which return
     * nothing.
     */
    String sendMarket(int exId);

    void handleGroupData(String selectedid);

    /**
     * Differs from sendGetNewUpdatedCounterId in what it carries: a TopCounter with the selection
     * flags, rather than a Bundle with an order action.
     */
    void sendGetNewCounterId(String symbol, String exchnage, TopCounter topCounter, boolean isBidSelected, boolean isAskSelected, boolean isLTPSelected, boolean isTACSelected,int opType);

    void sendGetNewUpdatedCounterId(String symbol, String exchnage, Bundle data, int orderAction,int type);

    void setGridSelected(boolean gridSelected);

    void setIsGrid(boolean isGrid);

    boolean isGrid();

    boolean isListViewSelected();

    boolean isHintFlag();

    void initizalizeDefaultView();

    void updateUTColumnAsPerPeriodSelection(int periodPosition);

    /**
     * Takes the same first-visible and visible-count pair as handleStreamResponse, so both
     * describe the visible rows in the same terms.
     */
    void scrollListener(int firstVisibleItem, int visibleItemCount);

    void subscribeInitialStreaming();

    void applyColorBasedOn(String filterSort);

    /**
     * Receives the list in its sorted order, so any subscription it makes can follow the rows as
     * they now appear.
     */
    void subscribeListViewStreamingAfterSorting(List<TopCounter> stockList);

}
