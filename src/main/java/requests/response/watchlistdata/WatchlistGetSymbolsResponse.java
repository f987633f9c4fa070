package requests.response.watchlistdata;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * The counters of a watchlist, in their stored order.
 */
public class WatchlistGetSymbolsResponse extends BaseResponse {

    private List<WatchlistCounter> counters = new ArrayList<WatchlistCounter>();

    public List<WatchlistCounter> getCounters() {
        return counters;
    }
}
