package com.brivibex.poems.cfdportfolioposition;

import java.util.ArrayList;

public class List {

    private String counterID;
    private String currency;
    private String delayIndicator;
    private String detailURI;
    private String entryPrice;
    private String markToMarket;
    private String market;
    private String name;
    private String qty;
    private String rolloverPrice;
    private java.util.List<SubList> subList = new ArrayList<SubList>();
    private Boolean tradable;
    private String unrealizedPL;

    /**
     * 
     * @return
     *     The counterID
     */
    public String getCounterID() {
        return counterID;
    }

    /**
     * 
     * @return
     *     The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * 
     * @return
     *     The delayIndicator
     */
    public String getDelayIndicator() {
        return delayIndicator;
    }

    /**
     * 
     * @return
     *     The detailURI
     */
    public String getDetailURI() {
        return detailURI;
    }

    /**
     * 
     * @return
     *     The entryPrice
     */
    public String getEntryPrice() {
        return entryPrice;
    }

    /**
     * 
     * @return
     *     The markToMarket
     */
    public String getMarkToMarket() {
        return markToMarket;
    }

    /**
     * 
     * @return
     *     The market
     */
    public String getMarket() {
        return market;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The qty
     */
    public String getQty() {
        return qty;
    }

    /**
     * 
     * @return
     *     The rolloverPrice
     */
    public String getRolloverPrice() {
        return rolloverPrice;
    }

    /**
     * 
     * @return
     *     The subList
     */
    public java.util.List<SubList> getSubList() {
        return subList;
    }

    /**
     * 
     * @return
     *     The tradable
     */
    public Boolean getTradable() {
        return tradable;
    }

    /**
     * 
     * @return
     *     The unrealizedPL
     */
    public String getUnrealizedPL() {
        return unrealizedPL;
    }

    /**
     * 
     * @param counterID
     *     The counterID
     */
    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    /**
     * 
     * @param currency
     *     The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 
     * @param delayIndicator
     *     The delayIndicator
     */
    public void setDelayIndicator(String delayIndicator) {
        this.delayIndicator = delayIndicator;
    }

    /**
     * 
     * @param detailURI
     *     The detailURI
     */
    public void setDetailURI(String detailURI) {
        this.detailURI = detailURI;
    }

    /**
     * 
     * @param entryPrice
     *     The entryPrice
     */
    public void setEntryPrice(String entryPrice) {
        this.entryPrice = entryPrice;
    }

    /**
     * 
     * @param markToMarket
     *     The markToMarket
     */
    public void setMarkToMarket(String markToMarket) {
        this.markToMarket = markToMarket;
    }

    /**
     * 
     * @param market
     *     The market
     */
    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param qty
     *     The qty
     */
    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * 
     * @param rolloverPrice
     *     The rolloverPrice
     */
    public void setRolloverPrice(String rolloverPrice) {
        this.rolloverPrice = rolloverPrice;
    }

    /**
     * 
     * @param subList
     *     The subList
     */
    public void setSubList(java.util.List<SubList> subList) {
        this.subList = subList;
    }

    /**
     * 
     * @param tradable
     *     The tradable
     */
    public void setTradable(Boolean tradable) {
        this.tradable = tradable;
    }

    /**
     * 
     * @param unrealizedPL
     *     The unrealizedPL
     */
    public void setUnrealizedPL(String unrealizedPL) {
        this.unrealizedPL = unrealizedPL;
    }
}
