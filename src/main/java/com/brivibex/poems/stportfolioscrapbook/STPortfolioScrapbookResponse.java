/*
 * Response body for the scrapbook call, adding to BaseResponse a list of RealizeProfit blocks.
 */
package com.brivibex.poems.stportfolioscrapbook;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;

public class STPortfolioScrapbookResponse  extends BaseResponse{

    /**
     * Starts as an empty list, so callers get a non-null list unless setRealizeProfit is passed
     * null.
     */
    private java.util.List<RealizeProfit> realizeProfit = new ArrayList<RealizeProfit>();

    /**
     * 
     * @return
     *     The realizeProfit
     */
    public java.util.List<RealizeProfit> getRealizeProfit() {
        return realizeProfit;
    }

    /**
     * 
     * @param realizeProfit
     *     The realizeProfit
     */
    public void setRealizeProfit(java.util.List<RealizeProfit> realizeProfit) {
        this.realizeProfit = realizeProfit;
    }

}
