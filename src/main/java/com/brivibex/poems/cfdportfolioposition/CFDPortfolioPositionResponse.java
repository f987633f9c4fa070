/*
 * Holds the CFD position listing: holdings grouped by product, a total, last-updated text, and
 * disclaimer lines with a flag for showing them. Each list starts empty and is returned by its
 * getter as the same object. Each Holding holds List entries, and each of those has its own
 * SubList rows.
 */
package com.brivibex.poems.cfdportfolioposition;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;

public class CFDPortfolioPositionResponse extends BaseResponse {

    /**
     * Spelled out as java.util.List because this package declares its own class named List, which
     * would otherwise shadow the interface.
     */
    private java.util.List<String> disclaimers = new ArrayList<String>();
    private java.util.List<Holding> holdings = new ArrayList<Holding>();
    private String lastUpdated;
    private Boolean needDisclaimer;
    private String total;

    /**
     * 
     * @return
     *     The disclaimers
     */
    public java.util.List<String> getDisclaimers() {
        return disclaimers;
    }

    /**
     * 
     * @return
     *     The holdings
     */
    public java.util.List<Holding> getHoldings() {
        return holdings;
    }

    /**
     * 
     * @return
     *     The lastUpdated
     */
    public String getLastUpdated() {
        return lastUpdated;
    }

    /**
     * 
     * @return
     *     The needDisclaimer
     */
    public Boolean getNeedDisclaimer() {
        return needDisclaimer;
    }

    /**
     * 
     * @return
     *     The total
     */
    public String getTotal() {
        return total;
    }
}
