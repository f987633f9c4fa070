/*
 * Gathers the header and query values for withdrawing an FX or FT order. headers stays null until
 * it is set, so calling getHeaders().getEncryptedPIN() before then throws. language_Query reads 0
 * when never set.
 */
package com.brivibex.poems.orderdetailsfutwithdrawresponse;

/**
 * Values for withdrawing an FX or FT order.
 */
public class OrderDetailsFUTwithdrawResponseRequest {
    private Headers headers;
    private String osVersion_Query;
    private int language_Query;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public int getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(int language_Query) {
        this.language_Query = language_Query;
    }
}
