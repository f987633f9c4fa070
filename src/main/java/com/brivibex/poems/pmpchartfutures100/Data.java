package com.brivibex.poems.pmpchartfutures100;

/**
 * One futures chart bar. Prices and volume are text; dttm is "yyyy-MM-dd HH:mm:ss", time the same
 * moment in epoch milliseconds.
 */
public class Data {

    private String dttm;
    private String time;
    private String open;
    private String high;
    private String low;
    private String close;
    private String volume;

    public String getDttm() {
        return dttm;
    }

    public String getTime() {
        return time;
    }

    public String getOpen() {
        return open;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getClose() {
        return close;
    }

    public String getVolume() {
        return volume;
    }
}
