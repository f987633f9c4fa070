package com.brivibex.poems.stockstradeinfo;

/**
 * Tick size of one proceed band: values from strProceed to endProceed move by bidSize.
 */
public class BidSize {
    private Double strProceed;
    private Double endProceed;
    private Double bidSize;

    public Double getStrProceed() {
        return strProceed;
    }

    public void setStrProceed(Double strProceed) {
        this.strProceed = strProceed;
    }

    public Double getEndProceed() {
        return endProceed;
    }

    public void setEndProceed(Double endProceed) {
        this.endProceed = endProceed;
    }

    public Double getBidSize() {
        return bidSize;
    }

    public void setBidSize(Double bidSize) {
        this.bidSize = bidSize;
    }
}
