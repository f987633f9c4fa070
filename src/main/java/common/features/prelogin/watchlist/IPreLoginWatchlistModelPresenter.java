package common.features.prelogin.watchlist;

/**
 * Requests issued by the pre-login watchlist screen.
 */
public interface IPreLoginWatchlistModelPresenter {
    /**
     * Fetches the watchlist groups; the view gets them through setUpAdapter.
     */
    void getGroupWatchlist();

    /**
     * Fetches the table of the group at this position of the group list.
     */
    void spinnerPosition(int position);
}
