package com.brivibex.poems.stportfolioholdingsnew;

/**
 * Plain holder for one holding row. Nothing here checks or converts a value, and every field stays
 * null until its setter runs. The class name shadows java.util.List for any code in this package,
 * so that type has to be written out in full there.
 */
public class List {

    /**
     * Prices, quantities, costs and profit figures are all kept as text exactly as set. Arithmetic
     * needs parsing first, and a blank or non-numeric value only fails at that point.
     */
    private String aveCostPrice;
    private String closingPrice;
    private String counterID;
    private String delayIndicator;
    private String exchange;
    private String market;
    /**
     * mktValue and unrealizedPL are stored values, not computed from closingPrice, qty or
     * totalCost. Setting a price leaves them unchanged.
     */
    private String mktValue;
    private String name;
    /**
     * qty, suspendedQty and totalQty are separate strings, and nothing here keeps them consistent.
     * A caller that changes one has to update the others itself.
     */
    private String qty;
    private String suspendedQty;
    private String symbol;
    /**
     * totalCost is not derived from aveCostPrice and qty; each is stored as given.
     */
    private String totalCost;
    private String totalQty;
    /**
     * This is the only non-text field. As a wrapper Boolean it can be null, and unboxing a null
     * into a boolean throws NullPointerException.
     */
    private Boolean tradable;
    private String tradedCurr;
    private String unrealizedPL;
    private String unsettledPurchases;
    private String unsettledSales;

    /**
     * 
     * @return
     *     The aveCostPrice
     */
    public String getAveCostPrice() {
        return aveCostPrice;
    }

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
     *     The exchange
     */
    public String getExchange() {
        return exchange;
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
     *     The suspendedQty
     */
    public String getSuspendedQty() {
        return suspendedQty;
    }

    /**
     * 
     * @return
     *     The symbol
     */
    public String getSymbol() {
        return symbol;
    }

    /**
     * 
     * @return
     *     The totalCost
     */
    public String getTotalCost() {
        return totalCost;
    }

    /**
     * 
     * @return
     *     The totalQty
     */
    public String getTotalQty() {
        return totalQty;
    }

    /**
     * 
     * @return
     *     The tradable
     */
    public Boolean getTradable() {
        // Returns null when never set. Test with Boolean.TRUE.equals(...) rather than unboxing.
        return tradable;
    }

    /**
     * 
     * @return
     *     The tradedCurr
     */
    public String getTradedCurr() {
        return tradedCurr;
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
     * @return
     *     The unsettledPurchases
     */
    public String getUnsettledPurchases() {
        return unsettledPurchases;
    }

    /**
     * 
     * @return
     *     The unsettledSales
     */
    public String getUnsettledSales() {
        return unsettledSales;
    }

    /**
     * 
     * @param aveCostPrice
     *     The aveCostPrice
     */
    public void setAveCostPrice(String aveCostPrice) {
        this.aveCostPrice = aveCostPrice;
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
     * @param exchange
     *     The exchange
     */
    public void setExchange(String exchange) {
        this.exchange = exchange;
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
     * @param suspendedQty
     *     The suspendedQty
     */
    public void setSuspendedQty(String suspendedQty) {
        this.suspendedQty = suspendedQty;
    }

    /**
     * 
     * @param symbol
     *     The symbol
     */
    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    /**
     * 
     * @param totalCost
     *     The totalCost
     */
    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * 
     * @param totalQty
     *     The totalQty
     */
    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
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
     * @param tradedCurr
     *     The tradedCurr
     */
    public void setTradedCurr(String tradedCurr) {
        this.tradedCurr = tradedCurr;
    }

    /**
     * 
     * @param unrealizedPL
     *     The unrealizedPL
     */
    public void setUnrealizedPL(String unrealizedPL) {
        this.unrealizedPL = unrealizedPL;
    }

    /**
     * 
     * @param unsettledPurchases
     *     The unsettledPurchases
     */
    public void setUnsettledPurchases(String unsettledPurchases) {
        this.unsettledPurchases = unsettledPurchases;
    }

    /**
     * 
     * @param unsettledSales
     *     The unsettledSales
     */
    public void setUnsettledSales(String unsettledSales) {
        this.unsettledSales = unsettledSales;
    }

}
