package com.brivibex.poems.cfdtradeinfo;

/**
 * Allowed limit spread band: from min to max in steps of size.
 */
public class LimitSpread {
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
