package requests.response.watchlistdata;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of removing counters: the watchlist's counters afterwards.
 */
public class WatchlistSymbolsRemoveResponse extends BaseResponse {

    private List<WatchlistCounter> counters = new ArrayList<WatchlistCounter>();

    public List<WatchlistCounter> getCounters() {
        return counters;
    }
}
