/*
 * Declares the operations a watchlist model offers its presenter. These cover requesting watchlist
 * groups, symbols, quotes and discover hints, and adding a counter to a watchlist. They also cover
 * switching between list and grid and between portrait and landscape data, and passing streamer
 * updates through changeStreamMapping, handleStreamResponse and updateStreamResponseToUI. The
 * boolean setters and queries expose the list and grid selection and the hint flag.
 */
package common.features.watchlist;

import java.util.LinkedHashMap;
import java.util.List;

import requests.response.watchlistdata.WatchlistCounter;

import streamer.StreamerParser;

import ui.MSFCommonAdapter;

public interface IWatchlistModelPresenter {
    void sendWatchlistGroupRequest();
    void sendWatchListSymbolRequest(String watchListId);
    boolean isListViewSelected();
    void showListViewAdapter();
    void sendStockDiscoverHintRequest(int flag);
    void handlePortraitData();
    void sendAddWatchlistRequest(String counterId,String displayCode, String watchlistId);
    boolean isHintFlag();
    void listUpdateWhileScrolling();
    void notifyAfterStreamer();
    void handleLandscapeData();

    void setListViewSelected(boolean listSelected);

    void setGridSelected(boolean gridSelected);

    void updateColumns();

    void enableOrientationSensor();

    void disableOrienationSensor();

    void showTheDefaultView();

    void changeStreamMapping(List<WatchlistCounter> countersList);

    void gotoEditScreen(String watchListName, MSFCommonAdapter msfCommonAdapter, String watchListId);

    void handleStreamResponse(List<StreamerParser> streamerParserList);

    void sendQuoteRequest(List<String> counterList);

    void scrollListener(int first, int lastVisitedItem);

    String getWatchListId();

    void updateCounterList(List<WatchlistCounter> countersList);

    /**
     * The map is a raw type, so the compiler checks neither key nor value types for callers.
     */
    void updateColumnMap(LinkedHashMap linkedHashMap);

    void initializeGridAdapter();

    boolean isGridShowing();

    void updateStreamResponseToUI();
}
