/*
 * Gathers a futures account summary: balances, margins, unrealised profit or loss, utilisation, an
 * update time and disclaimers. Money values and utilisation are kept as display strings. Only the
 * base currency can be changed through the class; every other field is read-only here and stays
 * null until filled from outside.
 */
package com.brivibex.poems.ftportfolioaccountdetail;

import java.util.ArrayList;
import java.util.List;

public class Data {

    private String accountBalance;
    private String baseCurrency;
    /**
     * Starts as an empty ArrayList, and the getter hands out this same list, so edits by a caller
     * show in later reads.
     */
    private List<String> disclaimers = new ArrayList<String>();
    private String initialMargin;
    private String lastUpdatedTime;
    private String ledgerBalance;
    private String maintenanceMargin;
    private String marginExcessDeficit;
    /**
     * This boxed flag is independent of the disclaimers list. A null value throws
     * NullPointerException when unboxed, so test it against Boolean.TRUE.
     */
    private Boolean needDisclaimer;
    /**
     * Like the margins, this is held as text; nothing here parses or totals these values.
     */
    private String unrealizedPL;
    private String utilization;

    /**
     * 
     * @return
     *     The accountBalance
     */
    public String getAccountBalance() {
        return accountBalance;
    }

    /**
     * 
     * @return
     *     The baseCurrency
     */
    public String getBaseCurrency() {
        return baseCurrency;
    }

    /**
     * 
     * @return
     *     The disclaimers
     */
    public List<String> getDisclaimers() {
        return disclaimers;
    }

    /**
     * 
     * @return
     *     The initialMargin
     */
    public String getInitialMargin() {
        return initialMargin;
    }

    /**
     * 
     * @return
     *     The lastUpdatedTime
     */
    public String getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    /**
     * 
     * @return
     *     The ledgerBalance
     */
    public String getLedgerBalance() {
        return ledgerBalance;
    }

    /**
     * 
     * @return
     *     The maintenanceMargin
     */
    public String getMaintenanceMargin() {
        return maintenanceMargin;
    }

    /**
     * 
     * @return
     *     The marginExcessDeficit
     */
    public String getMarginExcessDeficit() {
        return marginExcessDeficit;
    }

    /**
     * 
     * @return
     *     The needDisclaimer
     */
    public Boolean getNeedDisclaimer() {
        return needDisclaimer;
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
     *     The utilization
     */
    public String getUtilization() {
        return utilization;
    }

    /**
     * 
     * @param baseCurrency
     *     The baseCurrency
     */
    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }
}
