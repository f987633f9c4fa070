/*
 * Lists the calls the watchlist editing view makes on its model. These send rename, move, remove,
 * add and sort requests, apply move and remove responses, and build adapters from bundle or JSON
 * input. They also validate a new name or a counter selection and return the current unsorted
 * counter list. Outcomes go back through the view presenter, not through return values.
 */
package common.features.editwatchlist;

import android.os.Bundle;

import java.util.List;

import requests.response.watchlistdata.WatchlistCounter;
import requests.response.watchlistdata.WatchlistSymbolsMoveResponse;
import requests.response.watchlistdata.WatchlistSymbolsRemoveResponse;

public interface IEditWatchlistModelPresenter {

    void sendReNameWatchListRequest(int watchListId, String renamedGroupName);

    void setEditWatchListAdapter(List<WatchlistCounter> editWatchListData);

    void updateAdapterWithArguments(Bundle arguments);

    /**
     * The ids are the counters checked in the list; they move from the first watchlist to the
     * second.
     */
    void sendMoveSymbolRequest(int fromWatchlistId, int destinatonWatchId, List<String> checkedCounterId);

    void sendRemoveWatchListRequest(List<String> selectedCounter, int watchListId);

    void upDateSymbolMoveResponse(WatchlistSymbolsMoveResponse moveSymbolsResponse);

    void updateSymbolRemoveResponse(WatchlistSymbolsRemoveResponse watchlistSymbolsRemoveResponse);

    void updateWatchListAdapter(String watchListData);

    /**
     * The result is reported to the presenter rather than returned.
     */
    void validate(String newName);

    void validateCounterListSelection(List<String> checkedCounterId, String buttonName);

    void sendAddWatchlistRequest(String counterId, String symbol, String watchListName);

    /**
     * Symbols is a single string carrying the new order, not a list.
     */
    void sendSortSymbolsRequest(String watchlistId, String symbols);

    List<WatchlistCounter> getWatchListCountersWithoutSorting();
}
