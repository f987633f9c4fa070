/*
 * Bundles this package's StockData, StockDividend and StockValuation with a last-updated text; the
 * fields match the same-named class in stockdiscovercounterdetail, but the types are distinct.
 */
package com.brivibex.poems.stockdiscovercounterdetailwithut;

public class BasicInfo {
    private String lastUpdated;
    /**
     * The three nested sections are null until set, so readers must check each before use.
     */
    private StockData stockData;
    private StockDividend stockDividend;
    private StockValuation stockValuation;

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public StockData getStockData() {
        return stockData;
    }

    public void setStockData(StockData stockData) {
        this.stockData = stockData;
    }

    public StockDividend getStockDividend() {
        return stockDividend;
    }

    public void setStockDividend(StockDividend stockDividend) {
        this.stockDividend = stockDividend;
    }

    public StockValuation getStockValuation() {
        return stockValuation;
    }

    public void setStockValuation(StockValuation stockValuation) {
        this.stockValuation = stockValuation;
    }
}
