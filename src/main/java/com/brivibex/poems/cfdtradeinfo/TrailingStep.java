package com.brivibex.poems.cfdtradeinfo;

/**
 * Allowed trailing step band: from min to max in steps of size.
 */
public class TrailingStep {
    private String min;
    private String max;
    private String size;

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public String getSize() {
        return size;
    }
}
