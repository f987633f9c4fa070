/*
 * Settable bean for requesting an exchange's stock top movers. Every value starts null and nothing
 * here validates it.
 */
package com.brivibex.poems.topmoverforstocks;

/**
 * Parameters of the stock top movers of an exchange: how many (top) and the ranking type, as number text.
 */
public class TopMoverForStocksRequest {

    /**
     * market and exchange are separate text codes, with no check that the two belong together.
     */
    private String market;
    private String exchange;
    /**
     * top and type are numbers held as text, for example "20". They are never parsed here, so a
     * blank or non-numeric value is not caught.
     */
    private String top;
    private String type;
    /**
     * The only Integer field, so a null language stays null rather than defaulting to zero.
     */
    private Integer language_Query;
    private String osVersion_Query;

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }
}
