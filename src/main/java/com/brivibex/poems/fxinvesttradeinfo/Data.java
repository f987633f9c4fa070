package com.brivibex.poems.fxinvesttradeinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Prices, actions, order types and the ledger balances of both currencies of a pair.
 */
public class Data {
    private String symbol;
    private String askPrice;
    private String bidPrice;
    private String unitMultiplier;
    private Integer noOfDecimalsDisplay;
    private Boolean passwordRequired;
    private List<Action> actions = new ArrayList<Action>();
    private List<OrderType> orderTypes = new ArrayList<OrderType>();
    private List<LedgerBalance> ledgerBalances = new ArrayList<LedgerBalance>();

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getAskPrice() {
        return askPrice;
    }

    public void setAskPrice(String askPrice) {
        this.askPrice = askPrice;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public String getUnitMultiplier() {
        return unitMultiplier;
    }

    public void setUnitMultiplier(String unitMultiplier) {
        this.unitMultiplier = unitMultiplier;
    }

    public Integer getNoOfDecimalsDisplay() {
        return noOfDecimalsDisplay;
    }

    public void setNoOfDecimalsDisplay(Integer noOfDecimalsDisplay) {
        this.noOfDecimalsDisplay = noOfDecimalsDisplay;
    }

    public Boolean getPasswordRequired() {
        return passwordRequired;
    }

    public void setPasswordRequired(Boolean passwordRequired) {
        this.passwordRequired = passwordRequired;
    }

    public List<Action> getActions() {
        return actions;
    }

    public void setActions(List<Action> actions) {
        this.actions = actions;
    }

    public List<OrderType> getOrderTypes() {
        return orderTypes;
    }

    public void setOrderTypes(List<OrderType> orderTypes) {
        this.orderTypes = orderTypes;
    }

    public List<LedgerBalance> getLedgerBalances() {
        return ledgerBalances;
    }

    public void setLedgerBalances(List<LedgerBalance> ledgerBalances) {
        this.ledgerBalances = ledgerBalances;
    }
}
