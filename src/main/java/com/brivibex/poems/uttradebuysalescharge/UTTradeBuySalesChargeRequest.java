/*
 * Collects what a sales charge lookup for a purchase needs: the fund's counter id, the fund
 * source, the language and OS version, and a Headers object that carries the investment amount.
 */
package com.brivibex.poems.uttradebuysalescharge;

/**
 * Query values for the sales charge of a purchase; the amount goes in the headers.
 */
public class UTTradeBuySalesChargeRequest {
    /**
     * Null until setHeaders is called. The amount lives only in here, so a request without it has
     * no amount.
     */
    private Headers headers;
    private String osVersion_Query;
    /**
     * Primitive int, so it reads 0 when never set, where a boxed value would stay null.
     */
    private int language_Query;
    private String counterID;
    private String fundSource;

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

    public String getCounterID() {
        return counterID;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public String getFundSource() {
        return fundSource;
    }

    public void setFundSource(String fundSource) {
        this.fundSource = fundSource;
    }
}
