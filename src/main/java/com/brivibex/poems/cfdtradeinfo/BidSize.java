package com.brivibex.poems.cfdtradeinfo;

/**
 * Price step for one price band: prices from fromPrice to toPrice move by size.
 */
public class BidSize {
    private String fromPrice;
    private String toPrice;
    private String size;

    public String getFromPrice() {
        return fromPrice;
    }

    public void setFromPrice(String fromPrice) {
        this.fromPrice = fromPrice;
    }

    public String getToPrice() {
        return toPrice;
    }

    public void setToPrice(String toPrice) {
        this.toPrice = toPrice;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
