package com.brivibex.poems.stockanalyticsbasicstockinfo;

/**
 * One peer of a stock in the peer comparison, with its ratios as text.
 */
public class PeerComparison {

    private String industryPeer;
    private String pe;
    private String divYield;
    private String roe;
    private String roa;

    public String getIndustryPeer() {
        return industryPeer;
    }

    public String getPe() {
        return pe;
    }

    public String getDivYield() {
        return divYield;
    }

    public String getRoe() {
        return roe;
    }

    public String getRoa() {
        return roa;
    }
}
