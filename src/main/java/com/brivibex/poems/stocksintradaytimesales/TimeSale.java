package com.brivibex.poems.stocksintradaytimesales;

/**
 * One trade of the intraday time and sales list, as text.
 */
public class TimeSale {

    private String time;
    private String price;
    private String vol;

    public String getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }

    public String getVol() {
        return vol;
    }
}
