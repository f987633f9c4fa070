/*
 * Carries a shorter quote snapshot for one counter as a mutable bean extending BaseResponse, with
 * regular-session values and pre-market values stored side by side. Setters only assign and
 * getters only return. Nothing here reconciles the two sets of values, applies decimalPosition to
 * any price, or checks that values parse; that work belongs to whoever reads the object. Every
 * field starts null until its setter runs.
 */
package com.brivibex.poems.quotegetshortcounterinfo;

import com.brivibex.json.BaseResponse;

public class QuoteGetShortCounterInfoResponse extends BaseResponse {

    private String ask;
    private String bid;
    private String bVolK;
    private String sVolK;
    private String change;
    /**
     * The pre-market counterparts of change, lastDone and changePercent are separate fields.
     * Setting one set never touches the other, so both can hold values or either can be null.
     */
    private String premarketChange;
    private String symbol;
    private String product;
    private String market;
    /**
     * Kept as a string like the prices. Nothing in this class reads it when storing or returning
     * other values, so any rounding based on it is up to callers.
     */
    private String decimalPosition;
    private String counterName;
    private String lastDone;
    private String premarketLastDone;
    private String lastDoneDate;
    /**
     * This Boolean wrapper is null when unset, which is distinct from false. Its accessors are
     * getIsPreMarket/setIsPreMarket, and by JavaBeans naming these give a property called
     * isPreMarket, matching this field.
     */
    private Boolean isPreMarket;
    private String delayIndicator;
    private String high;
    private String low;
    private String productIcon;
    private String closingAuctionPrice;
    private String pmpTopic;
    private String changePercent;
    private String premarketChangePercent;


    public String getAsk() {
        return ask;
    }

    /**
     * getBVolK follows the JavaBeans rule where two leading capitals keep the property name as
     * BVolK, unlike the field bVolK. getSVolK behaves the same way.
     */
    public String getBVolK() {
        return bVolK;
    }

    public String getBid() {
        return bid;
    }

    public String getChange() {
        return change;
    }

    public String getClosingAuctionPrice() {
        return closingAuctionPrice;
    }

    public String getChangePercent() {
        return changePercent;
    }

    public String getCounterName() {
        return counterName;
    }


    public String getDelayIndicator() {
        return delayIndicator;
    }


    public String getHigh() {
        return high;
    }


    public String getLastDone() {
        return lastDone;
    }

    public String getLastDoneDate() {
        return lastDoneDate;
    }

    public String getLow() {
        return low;
    }

    public String getMarket() {
        return market;
    }


    public String getPmpTopic() {
        return pmpTopic;
    }


    public String getProduct() {
        return product;
    }

    public String getProductIcon() {
        return productIcon;
    }


    public String getSVolK() {
        return sVolK;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getDecimalPosition() {
        return decimalPosition;
    }

    public String getFxSpreadSize() {
        return fxSpreadSize;
    }

    /**
     * This field is declared after its getter, which Java allows. Its position among the members
     * has no effect on initialisation, and like the other fields it starts null.
     */
    private String fxSpreadSize;

    public String getPremarketChange() {
        return premarketChange;
    }

    public String getPremarketChangePercent() {
        return premarketChangePercent;
    }

    public String getPremarketLastDone() {
        return premarketLastDone;
    }

    public Boolean getIsPreMarket() {
        return isPreMarket;
    }

    /**
     * Each setter overwrites its field with the argument unchanged, null and empty strings
     * included. Setters return nothing, so calls cannot be chained.
     */
    public void setAsk(String value) {
        this.ask = value;
    }

    public void setBVolK(String value) {
        this.bVolK = value;
    }

    public void setBid(String value) {
        this.bid = value;
    }

    public void setChange(String value) {
        this.change = value;
    }

    public void setDecimalPosition(String value) {
        this.decimalPosition = value;
    }

    public void setFxSpreadSize(String value) {
        this.fxSpreadSize = value;
    }


    public void setClosingAuctionPrice(String value) {
        this.closingAuctionPrice = value;
    }

    public void setChangePercent(String value) {
        this.changePercent = value;
    }

    public void setCounterName(String value) {
        this.counterName = value;
    }

    public void setDelayIndicator(String value) {
        this.delayIndicator = value;
    }


    public void setHigh(String value) {
        this.high = value;
    }


    public void setLastDone(String value) {
        this.lastDone = value;
    }

    public void setLastDoneDate(String value) {
        this.lastDoneDate = value;
    }

    public void setLow(String value) {
        this.low = value;
    }

    public void setMarket(String value) {
        this.market = value;
    }


    public void setPmpTopic(String value) {
        this.pmpTopic = value;
    }


    public void setProduct(String value) {
        this.product = value;
    }

    public void setProductIcon(String value) {
        this.productIcon = value;
    }


    public void setSVolK(String value) {
        this.sVolK = value;
    }

    public void setSymbol(String value) {
        this.symbol = value;
    }

    public void setPremarketChange(String value) {
        this.premarketChange = value;
    }

    public void setPremarketLastDone(String value) {
        this.premarketLastDone = value;
    }

    public void setPremarketChangePercent(String value) {
        this.premarketChangePercent = value;
    }

    public void setIsPreMarket(Boolean value) {
        this.isPreMarket = value;
    }



}
