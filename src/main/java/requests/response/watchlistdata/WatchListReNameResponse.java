package requests.response.watchlistdata;

import com.brivibex.json.BaseResponse;

/**
 * Reply of a watchlist rename.
 */
public class WatchListReNameResponse extends BaseResponse {

}
