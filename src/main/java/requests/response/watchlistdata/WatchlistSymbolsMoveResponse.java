package requests.response.watchlistdata;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of moving counters: the counters left in the source watchlist.
 */
public class WatchlistSymbolsMoveResponse extends BaseResponse {

    private List<WatchlistCounter> counters = new ArrayList<WatchlistCounter>();

    public List<WatchlistCounter> getCounters() {
        return counters;
    }
}
