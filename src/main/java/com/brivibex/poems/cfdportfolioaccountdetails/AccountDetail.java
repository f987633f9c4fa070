/*
 * Holds one account's figures for one currency: eighteen string fields covering balances, margins,
 * ledger values, profit and loss, plus a currency code, its display form and a sequence value.
 * Every figure is a String, so this class never parses, rounds or adds anything; code that
 * computes with these values must parse them itself and handle null, empty or non-numeric text.
 * Each getter returns exactly what its setter last stored, or null if that setter was never
 * called.
 */
package com.brivibex.poems.cfdportfolioaccountdetails;

public class AccountDetail {
    private String adjustment;
    private String availableCash;
    private String collateral;
    private String commissionGST;
    /**
     * currencyCode and currencyCodeDisplay are independent fields; setting one does not update the
     * other, so the two can disagree unless both are set together.
     */
    private String currencyCode;
    private String currencyCodeDisplay;
    private String equityBalance;
    private String initialMargin;
    /**
     * ledgerBF, ledgerCF and ledgerDeficit are separate strings; no relationship among them is
     * computed or checked here.
     */
    private String ledgerBF;
    private String ledgerCF;
    private String ledgerDeficit;
    private String maintenanceMargin;
    /**
     * marginCall and marginExcessDeficit are stored as given and are not derived from
     * initialMargin, maintenanceMargin or equityBalance.
     */
    private String marginCall;
    private String marginExcessDeficit;
    private String realisedPL;
    /**
     * sequence is a String, so sorting or comparing it directly orders by text: "10" comes before
     * "9" unless both are parsed to numbers first.
     */
    private String sequence;
    /**
     * unrealisedFC sits beside unrealisedPL as its own field; neither value is derived from the
     * other.
     */
    private String unrealisedFC;
    private String unrealisedPL;

    public String getAdjustment() {
        return this.adjustment;
    }

    public String getAvailableCash() {
        return this.availableCash;
    }

    public String getCollateral() {
        return this.collateral;
    }

    public String getCommissionGST() {
        return this.commissionGST;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public String getCurrencyCodeDisplay() {
        return this.currencyCodeDisplay;
    }

    public String getEquityBalance() {
        return this.equityBalance;
    }

    public String getInitialMargin() {
        return this.initialMargin;
    }

    public String getLedgerBF() {
        return this.ledgerBF;
    }

    public String getLedgerCF() {
        return this.ledgerCF;
    }

    public String getLedgerDeficit() {
        return this.ledgerDeficit;
    }

    public String getMaintenanceMargin() {
        return this.maintenanceMargin;
    }

    public String getMarginCall() {
        return this.marginCall;
    }

    public String getMarginExcessDeficit() {
        return this.marginExcessDeficit;
    }

    public String getRealisedPL() {
        return this.realisedPL;
    }

    public String getSequence() {
        return this.sequence;
    }

    public String getUnrealisedFC() {
        return this.unrealisedFC;
    }

    public String getUnrealisedPL() {
        return this.unrealisedPL;
    }

    public void setAdjustment(String adjustment) {
        this.adjustment = adjustment;
    }

    public void setAvailableCash(String availableCash) {
        this.availableCash = availableCash;
    }

    public void setCollateral(String collateral) {
        this.collateral = collateral;
    }

    public void setCommissionGST(String commissionGST) {
        this.commissionGST = commissionGST;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencyCodeDisplay(String currencyCodeDisplay) {
        this.currencyCodeDisplay = currencyCodeDisplay;
    }

    public void setEquityBalance(String equityBalance) {
        this.equityBalance = equityBalance;
    }

    public void setInitialMargin(String initialMargin) {
        this.initialMargin = initialMargin;
    }

    public void setLedgerBF(String ledgerBF) {
        this.ledgerBF = ledgerBF;
    }

    public void setLedgerCF(String ledgerCF) {
        this.ledgerCF = ledgerCF;
    }

    public void setLedgerDeficit(String ledgerDeficit) {
        this.ledgerDeficit = ledgerDeficit;
    }

    public void setMaintenanceMargin(String maintenanceMargin) {
        this.maintenanceMargin = maintenanceMargin;
    }

    public void setMarginCall(String marginCall) {
        this.marginCall = marginCall;
    }

    public void setMarginExcessDeficit(String marginExcessDeficit) {
        this.marginExcessDeficit = marginExcessDeficit;
    }

    public void setRealisedPL(String realisedPL) {
        this.realisedPL = realisedPL;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public void setUnrealisedFC(String unrealisedFC) {
        this.unrealisedFC = unrealisedFC;
    }

    public void setUnrealisedPL(String unrealisedPL) {
        this.unrealisedPL = unrealisedPL;
    }
}
