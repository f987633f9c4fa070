package requests.response.watchlistdata;

import com.brivibex.poems.watchlistrename.WatchlistRenameResponse;

/**
 * Reply of a watchlist rename.
 */
public class WatchListReNameResponse extends WatchlistRenameResponse {

}
