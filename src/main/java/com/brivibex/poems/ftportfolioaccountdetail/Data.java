package com.brivibex.poems.ftportfolioaccountdetail;

public class Data {

    private String accountBalance;
    private String baseCurrency;
    private String initialMargin;
    private String ledgerBalance;
    private String maintenanceMargin;
    private String marginExcessDeficit;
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
     *     The initialMargin
     */
    public String getInitialMargin() {
        return initialMargin;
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
     * @param initialMargin
     *     The initialMargin
     */
    public void setInitialMargin(String initialMargin) {
        this.initialMargin = initialMargin;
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
