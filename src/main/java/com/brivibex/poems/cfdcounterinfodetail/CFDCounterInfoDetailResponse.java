/*
 * Extends BaseResponse with read-only quote fields for one CFD counter, plus a nested
 * CfdContractInfo holding its contract terms. There are no setters, so every value is exactly what
 * was filled in from outside.
 */
package com.brivibex.poems.cfdcounterinfodetail;

import com.brivibex.json.BaseResponse;

/**
 * Detail quote of a CFD counter, as sent by the server for the CFD detail request. Prices and
 * volumes stay text as received; cpf is null when the server leaves it out.
 */
public class CFDCounterInfoDetailResponse extends BaseResponse {

    private String symbol;
    private String counterName;
    private String product;
    private String productIcon;
    private String market;
    private String delayIndicator;
    /**
     * Open, previous close, high, low and the 52-week extremes are text, so any arithmetic or
     * comparison needs a parse first, and an empty or non-numeric value makes that parse fail.
     */
    private String open;
    private String prevClose;
    private String high;
    private String low;
    private String fiftyTwoWkHigh;
    private String fiftyTwoWkLow;
    private String volK;
    private String remark;
    /**
     * Boxed Boolean, so unboxing it directly in a condition throws NullPointerException when it is
     * absent; test it with Boolean.TRUE.equals instead.
     */
    private Boolean cpf;
    /**
     * Has no initialiser and may be null, so check it before reading margin, commission or finance
     * charges from it.
     */
    private CfdContractInfo cfdContractInfo;

    public String getSymbol() {
        return symbol;
    }

    public String getCounterName() {
        return counterName;
    }

    public String getProduct() {
        return product;
    }

    public String getProductIcon() {
        return productIcon;
    }

    public String getMarket() {
        return market;
    }

    public String getDelayIndicator() {
        return delayIndicator;
    }

    public String getOpen() {
        return open;
    }

    public String getPrevClose() {
        return prevClose;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getFiftyTwoWkHigh() {
        return fiftyTwoWkHigh;
    }

    public String getFiftyTwoWkLow() {
        return fiftyTwoWkLow;
    }

    public String getVolK() {
        return volK;
    }

    public String getRemark() {
        return remark;
    }

    public Boolean getCpf() {
        return cpf;
    }

    public CfdContractInfo getCfdContractInfo() {
        return cfdContractInfo;
    }
}
