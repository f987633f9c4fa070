package common.features.watchlist;

/**
 * One column of a column edit dialog: its header name and whether it is shown.
 */
public class WatchlistColumn {

    private String watchlistHeaderName;
    private boolean checked;

    public String getWatchlistHeaderName() {
        return watchlistHeaderName;
    }

    public void setWatchlistHeaderName(String watchlistHeaderName) {
        this.watchlistHeaderName = watchlistHeaderName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
