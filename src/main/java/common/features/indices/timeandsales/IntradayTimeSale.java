/*
 * Holds one trade as five strings set and read through plain accessors; nothing is parsed, checked
 * or defaulted, so each getter returns null until its setter has been called.
 */
package common.features.indices.timeandsales;

/**
 * One row of the intraday time and sales list: time, price, volume, trade type text and record number.
 */
public class IntradayTimeSale {

    /**
     * Kept as text like the other fields, so a caller must parse it before comparing or sorting
     * times.
     */
    private String time;
    private String price;
    private String vol;
    private String tradeType;
    /**
     * Stored as given; nothing here orders or compares records by it.
     */
    private String recNum;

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

    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getRecNum() {
        return recNum;
    }

    public void setRecNum(String recNum) {
        this.recNum = recNum;
    }
}
