package com.brivibex.poems.pmpsettings;

import java.util.ArrayList;
import java.util.List;

/**
 * A product that streams, with the streaming settings of its markets.
 */
public class EnabledProduct {

    private String product;
    private List<Market> markets = new ArrayList<Market>();

    public String getProduct() {
        return product;
    }

    public List<Market> getMarkets() {
        return markets;
    }
}
