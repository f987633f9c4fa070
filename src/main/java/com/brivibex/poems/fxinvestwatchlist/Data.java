package com.brivibex.poems.fxinvestwatchlist;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of an FX invest watchlist response.
 */
public class Data {
    private List<Counter> counters = new ArrayList<Counter>();

    public List<Counter> getCounters() {
        return counters;
    }
}
