/*
 * Carries the CFD account summary on top of BaseResponse: balances, margin, credit and unrealised
 * profit and loss, all as text, plus disclaimer lines and a flag for showing them. Only currency
 * has a setter, so it is the one value a caller can replace after the object is filled; everything
 * else is read as received.
 */
package com.brivibex.poems.cfdportfolioaccountdetail;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class CFDPortfolioAccountDetailResponse extends BaseResponse {

    /**
     * Monetary figures stay strings, so parse them before any sum or comparison, and expect the
     * parse to fail on empty or formatted text.
     */
    private String availableCash;
    private String creditLeft;
    private String creditLimit;
    private String currency;
    /**
     * Created as an empty list at construction, so iterating it needs no null check unless
     * something later replaces it with null.
     */
    private List<String> disclaimers = new ArrayList<String>();
    private String equityBalance;
    private String lastUpdated;
    private String ledgerBalance;
    private String maintenanceMargin;
    private String marginUtilization;
    /**
     * Boxed Boolean that stays null when not set; test it with Boolean.TRUE.equals, because
     * unboxing null would throw.
     */
    private Boolean needDisclaimer;
    private String unrealizedPL;

    /**
     * 
     * @return
     *     The availableCash
     */
    public String getAvailableCash() {
        return availableCash;
    }

    /**
     * 
     * @return
     *     The creditLeft
     */
    public String getCreditLeft() {
        return creditLeft;
    }

    /**
     * 
     * @return
     *     The creditLimit
     */
    public String getCreditLimit() {
        return creditLimit;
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
     *     The disclaimers
     */
    public List<String> getDisclaimers() {
        return disclaimers;
    }

    /**
     * 
     * @return
     *     The equityBalance
     */
    public String getEquityBalance() {
        return equityBalance;
    }

    /**
     * 
     * @return
     *     The lastUpdated
     */
    public String getLastUpdated() {
        return lastUpdated;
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
     *     The marginUtilization
     */
    public String getMarginUtilization() {
        return marginUtilization;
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
     * @param currency
     *     The currency
     */
    public void setCurrency(String currency) {
        // This is the only mutator in the class. It overwrites the stored currency text, and the
        // other figures are not converted or changed along with it.
        this.currency = currency;
    }
}
