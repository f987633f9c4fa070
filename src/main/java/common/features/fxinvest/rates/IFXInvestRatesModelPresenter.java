/*
 * Declares the model-side presenter calls for the FX rates watchlist: requesting watchlist items
 * and symbols, adding a symbol, passing streamed StreamerParser updates on to the UI, and building
 * the horizontal adapter. getGSONToListOfCounters yields the List<Counter> that
 * createHorizontalAdapter accepts.
 */
package common.features.fxinvest.rates;

import com.brivibex.poems.fxinvestwatchlist.Counter;

import common.features.fxinvest.FXInvestRatesRow;

import java.util.List;

import streamer.StreamerParser;

public interface IFXInvestRatesModelPresenter {

    void setUpdataToEditScreen(String responseString);

    String getCurrency();

    String getBuyOrSellPrice();

    String getCounterData();

    void createHorizontalAdapter(List<Counter> resultData);

    int getIsBidOrAskColumn();

    List<FXInvestRatesRow> getRowValueAdapter();

    void sendAddWatchlistRequest(String watchlistId, String symbol, Integer position);

    void handleStreamResponse(List<StreamerParser> addressWatchlistResponse);

    void updateStreamingResponseToUI();

    void getWatchlistItems();

    void sendWatchListSymbolRequest(String watchListName);

    List<Counter> getGSONToListOfCounters(String counterData);

}
