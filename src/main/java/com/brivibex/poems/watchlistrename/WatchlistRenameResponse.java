package com.brivibex.poems.watchlistrename;

import com.brivibex.json.BaseResponse;

/**
 * Reply of a watchlist rename.
 */
public class WatchlistRenameResponse extends BaseResponse {

}
