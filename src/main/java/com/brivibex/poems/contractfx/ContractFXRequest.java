/*
 * Collects the values of one contract query through setters and hands them back through getters,
 * with no checks or conversion. The Headers field is this package's own Headers class, so it
 * cannot take the same-named classes of other packages.
 */
package com.brivibex.poems.contractfx;

/**
 * Query of an FX, FX MN or futures contract. The language is kept as text and parsed when the
 * request is sent.
 */
public class ContractFXRequest {

    private Headers headers;
    private String counterID_Query;
    private String marketDepth_Query;
    private String price_Query;
    /**
     * Kept as a String here, unlike the int language fields of several other requests, so a value
     * such as "1" is passed on exactly as written.
     */
    private String language_Query;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public String getCounterID_Query() {
        return counterID_Query;
    }

    public void setCounterID_Query(String counterID_Query) {
        this.counterID_Query = counterID_Query;
    }

    public String getMarketDepth_Query() {
        return marketDepth_Query;
    }

    public void setMarketDepth_Query(String marketDepth_Query) {
        this.marketDepth_Query = marketDepth_Query;
    }

    public String getPrice_Query() {
        return price_Query;
    }

    public void setPrice_Query(String price_Query) {
        this.price_Query = price_Query;
    }

    public String getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(String language_Query) {
        this.language_Query = language_Query;
    }
}
