/*
 * Describes one row of the listpnl result; a ListExchange holds these rows in its list field. All
 * 32 fields are Strings except tradable, which is a Boolean, and every accessor just reads or
 * writes its field, so nothing here converts, sums or checks values. The class name hides
 * java.util.List inside this package, which is why ListExchange, ListPNLResponse and ProfitLos
 * spell out java.util.List for their collections.
 */
package com.brivibex.poems.listpnl;

public class List {
    /**
     * Prices such as avgPrice, buyAvePrice, sellAvePrice, currPrice and lastDone arrive as text.
     * Parse them into a decimal type before doing arithmetic, and expect null when a value was
     * never set.
     */
    private String avgPrice;
    private String buyAvePrice;
    /**
     * Quantities (buyQty, sellQty, closedQty, openQty, settledQty, netPositionQty and the
     * outstanding ones) are also Strings. Nothing here ensures they are whole numbers or relates
     * one quantity to another.
     */
    private String buyQty;
    private String closedQty;
    /**
     * companyCode, counterID, fdCode and symbol are separate identifiers, and no link between them
     * is enforced here.
     */
    private String companyCode;
    private String counterID;
    private String currPrice;
    private String exchange;
    private String fdCode;
    private String lastDone;
    private String market;
    /**
     * marketVal and the cost fields hold per-row values; the totals in the owning ListExchange are
     * stored separately and are not computed from these.
     */
    private String marketVal;
    private String name;
    private String netPositionQty;
    private String openQty;
    private String openQtyCost;
    private String outstandingBuyCost;
    private String outstandingBuyQty;
    private String outstandingNetQty;
    private String outstandingSellCost;
    private String outstandingSellQty;
    private String outstandingTotalCost;
    /**
     * realizePL is spelled without the d used by realizedPLTotal in ListExchange. Renaming it for
     * consistency also changes the accessor names getRealizePL and setRealizePL that callers use.
     */
    private String realizePL;
    private String sellAvePrice;
    private String sellQty;
    private String settledQty;
    private String settledTotalCost;
    private String symbol;
    private String totalCost;
    /**
     * Boxed Boolean that is null until set, so write Boolean.TRUE.equals(getTradable()) rather
     * than unboxing it, which throws NullPointerException on null.
     */
    private Boolean tradable;
    /**
     * tradedCurr is kept per row, apart from subTotalCurrency in ListExchange and currency in
     * ListPNLResponse; nothing here checks that they match.
     */
    private String tradedCurr;
    private String unrealizedPL;

    public String getAvgPrice() {
        return avgPrice;
    }

    public String getBuyAvePrice() {
        return buyAvePrice;
    }

    public String getBuyQty() {
        return buyQty;
    }

    public String getClosedQty() {
        return closedQty;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCounterID() {
        return counterID;
    }

    public String getCurrPrice() {
        return currPrice;
    }

    public String getExchange() {
        return exchange;
    }

    public String getFdCode() {
        return fdCode;
    }

    public String getLastDone() {
        return lastDone;
    }

    public String getMarket() {
        return market;
    }

    public String getMarketVal() {
        return marketVal;
    }

    public String getName() {
        return name;
    }

    public String getNetPositionQty() {
        return netPositionQty;
    }

    public String getOpenQty() {
        return openQty;
    }

    public String getOpenQtyCost() {
        return openQtyCost;
    }

    public String getOutstandingBuyCost() {
        return outstandingBuyCost;
    }

    public String getOutstandingBuyQty() {
        return outstandingBuyQty;
    }

    public String getOutstandingNetQty() {
        return outstandingNetQty;
    }

    public String getOutstandingSellCost() {
        return outstandingSellCost;
    }

    public String getOutstandingSellQty() {
        return outstandingSellQty;
    }

    public String getOutstandingTotalCost() {
        return outstandingTotalCost;
    }

    public String getRealizePL() {
        return realizePL;
    }

    public String getSellAvePrice() {
        return sellAvePrice;
    }

    public String getSellQty() {
        return sellQty;
    }

    public String getSettledQty() {
        return settledQty;
    }

    public String getSettledTotalCost() {
        return settledTotalCost;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTotalCost() {
        return totalCost;
    }

    /**
     * Returns the wrapper itself, so an unset field comes back as null, not false.
     */
    public Boolean getTradable() {
        return tradable;
    }

    public String getTradedCurr() {
        return tradedCurr;
    }

    public String getUnrealizedPL() {
        return unrealizedPL;
    }

    /**
     * Setters have no side effects and may run in any order; none depends on another field.
     */
    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setBuyAvePrice(String buyAvePrice) {
        this.buyAvePrice = buyAvePrice;
    }

    public void setBuyQty(String buyQty) {
        this.buyQty = buyQty;
    }

    public void setClosedQty(String closedQty) {
        this.closedQty = closedQty;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public void setCurrPrice(String currPrice) {
        this.currPrice = currPrice;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setFdCode(String fdCode) {
        this.fdCode = fdCode;
    }

    public void setLastDone(String lastDone) {
        this.lastDone = lastDone;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketVal(String marketVal) {
        this.marketVal = marketVal;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetPositionQty(String netPositionQty) {
        this.netPositionQty = netPositionQty;
    }

    public void setOpenQty(String openQty) {
        this.openQty = openQty;
    }

    public void setOpenQtyCost(String openQtyCost) {
        this.openQtyCost = openQtyCost;
    }

    public void setOutstandingBuyCost(String outstandingBuyCost) {
        this.outstandingBuyCost = outstandingBuyCost;
    }

    public void setOutstandingBuyQty(String outstandingBuyQty) {
        this.outstandingBuyQty = outstandingBuyQty;
    }

    public void setOutstandingNetQty(String outstandingNetQty) {
        this.outstandingNetQty = outstandingNetQty;
    }

    public void setOutstandingSellCost(String outstandingSellCost) {
        this.outstandingSellCost = outstandingSellCost;
    }

    public void setOutstandingSellQty(String outstandingSellQty) {
        this.outstandingSellQty = outstandingSellQty;
    }

    public void setOutstandingTotalCost(String outstandingTotalCost) {
        this.outstandingTotalCost = outstandingTotalCost;
    }

    public void setRealizePL(String realizePL) {
        this.realizePL = realizePL;
    }

    public void setSellAvePrice(String sellAvePrice) {
        this.sellAvePrice = sellAvePrice;
    }

    public void setSellQty(String sellQty) {
        this.sellQty = sellQty;
    }

    public void setSettledQty(String settledQty) {
        this.settledQty = settledQty;
    }

    public void setSettledTotalCost(String settledTotalCost) {
        this.settledTotalCost = settledTotalCost;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * Accepts null, which returns the row to the unset state that getTradable reports as null.
     */
    public void setTradable(Boolean tradable) {
        this.tradable = tradable;
    }

    public void setTradedCurr(String tradedCurr) {
        this.tradedCurr = tradedCurr;
    }

    /**
     * Like every setter here, stores the text as given, including empty or non-numeric strings.
     */
    public void setUnrealizedPL(String unrealizedPL) {
        this.unrealizedPL = unrealizedPL;
    }
}
