/*
 * Per-market order type lists, each Market holding its own OrderType list.
 */
package com.brivibex.poems.stocksordertypesettings;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The order types each stock market allows.
 */
public class StocksOrderTypeSettingsResponse extends BaseResponse {
    /**
     * Empty rather than null when nothing is filled in.
     */
    private List<Market> markets = new ArrayList<Market>();

    public List<Market> getMarkets() {
        return markets;
    }
}
