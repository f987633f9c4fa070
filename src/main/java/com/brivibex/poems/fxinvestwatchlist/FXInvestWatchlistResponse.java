package com.brivibex.poems.fxinvestwatchlist;

import com.brivibex.json.BaseResponse;

/**
 * The counters of one FX invest watchlist.
 */
public class FXInvestWatchlistResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }
}
