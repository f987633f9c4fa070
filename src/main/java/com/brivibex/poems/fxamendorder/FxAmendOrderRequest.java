/*
 * Collects the values of one FX order amendment through setters, with no checks. The OS version
 * sits on the request itself, while its Headers object, from this package, carries the encrypted
 * PIN.
 */
package com.brivibex.poems.fxamendorder;

/**
 * Values of an FX order amendment.
 */
public class FxAmendOrderRequest {
    private Headers headers;
    private String osVersion;
    /**
     * Primitive int, so a language that is never set reads as 0.
     */
    private int language;
    private String orderNo;
    /**
     * Price, OCO price and amend quantity are strings, kept exactly as the caller wrote them and
     * never parsed here.
     */
    private String price;
    private String ocoPrice;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOcoPrice() {
        return ocoPrice;
    }

    public void setOcoPrice(String ocoPrice) {
        this.ocoPrice = ocoPrice;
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
