/*
 * Holds the trade information of one currency pair: ask and bid prices as strings, a decimal
 * count, and lists of actions, order types and ledger balances. The lists start empty, so a fresh
 * instance returns lists rather than null.
 */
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
    /**
     * An Integer here, while the details data holds the same count as a Double.
     */
    private Integer noOfDecimalsDisplay;
    /**
     * May be null, and unboxing it in a condition then throws.
     */
    private Boolean passwordRequired;
    private List<Action> actions = new ArrayList<Action>();
    private List<OrderType> orderTypes = new ArrayList<OrderType>();
    private List<LedgerBalance> ledgerBalances = new ArrayList<LedgerBalance>();

    public String getSymbol() {
        return symbol;
    }

    public String getAskPrice() {
        return askPrice;
    }

    public String getBidPrice() {
        return bidPrice;
    }

    public String getUnitMultiplier() {
        return unitMultiplier;
    }

    public Integer getNoOfDecimalsDisplay() {
        return noOfDecimalsDisplay;
    }

    public Boolean getPasswordRequired() {
        return passwordRequired;
    }

    public List<Action> getActions() {
        return actions;
    }

    public List<OrderType> getOrderTypes() {
        return orderTypes;
    }

    public List<LedgerBalance> getLedgerBalances() {
        return ledgerBalances;
    }
}
