/*
 * Seven mutable query values with plain getters and setters and no validation;
 * StocksTimeSalesResponse returns totalPage, the page count for the same kind of query.
 */
package com.brivibex.poems.stockstimesales;

/**
 * Parameters of one page of a counter's time and sales between two times. Page and size are kept as text.
 */
public class StocksTimeSalesRequest {

    private String counterID_Query;
    /**
     * from and to are free text; no format, and no order between the two, is checked here.
     */
    private String from_Query;
    private String to_Query;
    /**
     * As strings, page and size are not range checked; a caller building them from ints must
     * convert, e.g. String.valueOf(2) gives "2".
     */
    private String page_Query;
    private String size_Query;
    /**
     * Integer, so unlike the int language fields of some other requests it can stay null when
     * unset.
     */
    private Integer language_Query;
    private String osVersion_Query;

    public String getCounterID_Query() {
        return counterID_Query;
    }

    public void setCounterID_Query(String counterID_Query) {
        this.counterID_Query = counterID_Query;
    }

    public String getFrom_Query() {
        return from_Query;
    }

    public void setFrom_Query(String from_Query) {
        this.from_Query = from_Query;
    }

    public String getTo_Query() {
        return to_Query;
    }

    public void setTo_Query(String to_Query) {
        this.to_Query = to_Query;
    }

    public String getPage_Query() {
        return page_Query;
    }

    public void setPage_Query(String page_Query) {
        this.page_Query = page_Query;
    }

    public String getSize_Query() {
        return size_Query;
    }

    public void setSize_Query(String size_Query) {
        this.size_Query = size_Query;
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
