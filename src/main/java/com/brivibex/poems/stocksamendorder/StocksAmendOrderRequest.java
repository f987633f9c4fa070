/*
 * Holds the values for amending a stock order: a Headers object with the encrypted PIN, OS version
 * and language, the order number, the new quantity and the counter ID, all as mutable fields.
 */
package com.brivibex.poems.stocksamendorder;

/**
 * Values for amending the quantity of a stock order.
 */
public class StocksAmendOrderRequest {
    /**
     * Stays null until setHeaders runs; getHeaders().getEncryptedPIN() before then throws
     * NullPointerException.
     */
    private Headers headers;
    private String osVersion;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int language;
    private String orderNo;
    /**
     * The new quantity is text, e.g. "500", so a caller formats the number itself; nothing here
     * checks it.
     */
    private String amendQty;
    private String counterID;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAmendQty() {
        return amendQty;
    }

    public void setAmendQty(String amendQty) {
        this.amendQty = amendQty;
    }

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }
}
