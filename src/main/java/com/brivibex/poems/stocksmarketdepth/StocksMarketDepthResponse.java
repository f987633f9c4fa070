package com.brivibex.poems.stocksmarketdepth;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Market depth of a stock, best level first, and the topic its live depth is streamed on.
 */
public class StocksMarketDepthResponse extends BaseResponse {

    private String pmpTopic;
    private List<MarketDepth> marketDepth = new ArrayList<>();

    public String getPmpTopic() {
        return pmpTopic;
    }

    public List<MarketDepth> getMarketDepth() {
        return marketDepth;
    }
}
