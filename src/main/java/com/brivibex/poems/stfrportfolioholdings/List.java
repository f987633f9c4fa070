package com.brivibex.poems.stfrportfolioholdings;

public class List {

    private String closingPrice;
    private String counterID;
    private String delayIndicator;
    private String market;
    private String mktValue;
    private String name;
    private String qty;
    private Boolean tradable;

    /**
     * 
     * @return
     *     The closingPrice
     */
    public String getClosingPrice() {
        return closingPrice;
    }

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
     *     The delayIndicator
     */
    public String getDelayIndicator() {
        return delayIndicator;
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
     *     The mktValue
     */
    public String getMktValue() {
        return mktValue;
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
     *     The tradable
     */
    public Boolean getTradable() {
        return tradable;
    }

    /**
     * 
     * @param closingPrice
     *     The closingPrice
     */
    public void setClosingPrice(String closingPrice) {
        this.closingPrice = closingPrice;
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
     * @param delayIndicator
     *     The delayIndicator
     */
    public void setDelayIndicator(String delayIndicator) {
        this.delayIndicator = delayIndicator;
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
     * @param mktValue
     *     The mktValue
     */
    public void setMktValue(String mktValue) {
        this.mktValue = mktValue;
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
     * @param tradable
     *     The tradable
     */
    public void setTradable(Boolean tradable) {
        this.tradable = tradable;
    }
}
