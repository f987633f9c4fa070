package com.brivibex.poems.ftportfolioaccountdetail;

import java.util.ArrayList;
import java.util.List;

public class Data {

    private String accountBalance;
    private String baseCurrency;
    private List<String> disclaimers = new ArrayList<String>();
    private String initialMargin;
    private String lastUpdatedTime;
    private String ledgerBalance;
    private String maintenanceMargin;
    private String marginExcessDeficit;
    private Boolean needDisclaimer;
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
     * @param accountBalance
     *     The accountBalance
     */
    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    /**
     * 
     * @param baseCurrency
     *     The baseCurrency
     */
    public void setBaseCurrency(String baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

    /**
     * 
     * @param disclaimers
     *     The disclaimers
     */
    public void setDisclaimers(List<String> disclaimers) {
        this.disclaimers = disclaimers;
    }

    /**
     * 
     * @param initialMargin
     *     The initialMargin
     */
    public void setInitialMargin(String initialMargin) {
        this.initialMargin = initialMargin;
    }

    /**
     * 
     * @param lastUpdatedTime
     *     The lastUpdatedTime
     */
    public void setLastUpdatedTime(String lastUpdatedTime) {
        this.lastUpdatedTime = lastUpdatedTime;
    }

    /**
     * 
     * @param ledgerBalance
     *     The ledgerBalance
     */
    public void setLedgerBalance(String ledgerBalance) {
        this.ledgerBalance = ledgerBalance;
    }

    /**
     * 
     * @param maintenanceMargin
     *     The maintenanceMargin
     */
    public void setMaintenanceMargin(String maintenanceMargin) {
        this.maintenanceMargin = maintenanceMargin;
    }

    /**
     * 
     * @param marginExcessDeficit
     *     The marginExcessDeficit
     */
    public void setMarginExcessDeficit(String marginExcessDeficit) {
        this.marginExcessDeficit = marginExcessDeficit;
    }

    /**
     * 
     * @param needDisclaimer
     *     The needDisclaimer
     */
    public void setNeedDisclaimer(Boolean needDisclaimer) {
        this.needDisclaimer = needDisclaimer;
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
     * @param utilization
     *     The utilization
     */
    public void setUtilization(String utilization) {
        this.utilization = utilization;
    }
}
