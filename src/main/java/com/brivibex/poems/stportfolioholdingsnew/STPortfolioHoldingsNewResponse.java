package com.brivibex.poems.stportfolioholdingsnew;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;

public class STPortfolioHoldingsNewResponse extends BaseResponse {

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

    /**
     * 
     * @param disclaimers
     *     The disclaimers
     */
    public void setDisclaimers(java.util.List<String> disclaimers) {
        this.disclaimers = disclaimers;
    }

    /**
     * 
     * @param holdings
     *     The holdings
     */
    public void setHoldings(java.util.List<Holding> holdings) {
        this.holdings = holdings;
    }

    /**
     * 
     * @param lastUpdated
     *     The lastUpdated
     */
    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    /**
     * 
     * @param needDisclaimer
     *     The needDisclaimer
     */
    public void setNeedDisclaimer(Boolean needDisclaimer) {
        this.needDisclaimer = needDisclaimer;
    }

    /**
     * 
     * @param total
     *     The total
     */
    public void setTotal(String total) {
        this.total = total;
    }
}
