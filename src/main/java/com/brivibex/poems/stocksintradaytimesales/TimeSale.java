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

    public void setTime(String time) {
        this.time = time;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVol() {
        return vol;
    }

    public void setVol(String vol) {
        this.vol = vol;
    }
}
