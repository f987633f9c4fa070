package common.features.fxinvest.editfxwatchlist;

import android.os.Bundle;

import com.brivibex.poems.fxinvestwatchlist.Counter;

import java.util.List;

/**
 * <p>The Interface is used to call the edit watchlist apis.</p>
 */
public interface IFxEditWatchlistModelPresenter {
    /**
     * The add watchlist request
     */
    void sendAddWatchlistRequest(String params, String langQuery, String counterIds);

    /**
     * Converts the counter list to its JSON string.
     *
     * @param object list of counters
     */
    String getGSONToListOfCounterString(List<Counter> object);

    /**
     * This methods handles activity arguments
     *
     * @param args
     */
    void handleArguments(Bundle args);

    /**
     * this method calls the delete webservice.
     *
     * @param stringBuilder the deleted counter ids
     */
    void validateCounterListSelection(List<String> stringBuilder, String langQuery);

    /**
     * Method to sort a watch-list.
     *
     * @param watchlist
     */
    void sortWatchListItems(List<Counter> watchlist);

    /**
     * GET Watchlist types
     */
    void getWatchList();

    /**
     * SEND Move Symbol Request
     *
     * @param fromId             From Watchlist ID
     * @param watchlistId        TO Watchlist ID
     * @param selectedCounterIds Selected Counter Ids
     */
    void sendMoveSymbolRequest(int fromId, int watchlistId, List<String> selectedCounterIds);

    /**
     * Rename WatchList Request
     *
     * @param snapshotArray the new watchlist name
     */
    void renameWatchlist(String snapshotArray, String watchlistId);
}
