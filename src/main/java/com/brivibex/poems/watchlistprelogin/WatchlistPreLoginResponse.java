package com.brivibex.poems.watchlistprelogin;

import com.brivibex.json.BaseResponse;

/**
 * Reply of the pre-login watchlist request.
 */
public class WatchlistPreLoginResponse extends BaseResponse {

}
