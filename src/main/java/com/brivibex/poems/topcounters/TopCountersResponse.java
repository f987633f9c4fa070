/*
 * Reply that lists markets, each with its codes and a display name.
 */
package com.brivibex.poems.topcounters;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * The markets that top movers support.
 */
public class TopCountersResponse extends BaseResponse {

    /**
     * Starts empty, so a reply without markets gives an empty list rather than null.
     */
    private List<Market> markets = new ArrayList<Market>();

    public List<Market> getMarkets() {
        return markets;
    }
}
