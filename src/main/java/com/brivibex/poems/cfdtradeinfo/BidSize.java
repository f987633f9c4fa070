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

    public String getToPrice() {
        return toPrice;
    }

    public String getSize() {
        return size;
    }
}
