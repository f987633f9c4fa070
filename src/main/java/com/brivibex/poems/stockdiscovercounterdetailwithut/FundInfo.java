/*
 * Holds descriptive fund data as text: fees, expenseRatio, assetClass, benchmarkIndex, currency,
 * cpfRisk and psplRisk, launch details, pricing details, sector, geography, objective and source,
 * plus a Boolean isRSP. Every field has one getter and one setter, and nothing is computed,
 * checked or converted. annualManagementFeeManager, annualTrusteeFeeManager and expenseRatio share
 * names with fields in RelevantCharge, but the two classes hold separate values and no code here
 * copies one into the other.
 */
package com.brivibex.poems.stockdiscovercounterdetailwithut;

public class FundInfo {
    /**
     * Fee values are strings, so a caller that needs a number must parse them and decide what to
     * do with empty or non-numeric text.
     */
    private String annualManagementFeeManager;
    private String annualTrusteeFeeManager;
    private String assetClass;
    private String benchmarkIndex;
    /**
     * cpfRisk and psplRisk are two independent labels; nothing here orders them or requires both.
     */
    private String cpfRisk;
    /**
     * Named currency rather than currencyCode as in StockData and StockDividend, so code that
     * reads the currency from several sections can't use one property name for all of them.
     */
    private String currency;
    /**
     * cutOffTime, launchDate and priceMadeKnownOn are free text; no date or time format is parsed
     * or enforced here.
     */
    private String cutOffTime;
    private String expenseRatio;
    private String fundSrcDesc;
    private String geography;
    /**
     * Boxed Boolean with three states: true, false, or null when unset; using it directly in an if
     * condition unboxes it and throws NullPointerException on null.
     */
    private Boolean isRSP;
    private String launchDate;
    private String launchPrice;
    private String objective;
    private String priceMadeKnownOn;
    private String priceType;
    private String psplRisk;
    private String sector;
    private String source;

    public String getAnnualManagementFeeManager() {
        return annualManagementFeeManager;
    }

    public void setAnnualManagementFeeManager(String annualManagementFeeManager) {
        this.annualManagementFeeManager = annualManagementFeeManager;
    }

    public String getAnnualTrusteeFeeManager() {
        return annualTrusteeFeeManager;
    }

    public void setAnnualTrusteeFeeManager(String annualTrusteeFeeManager) {
        this.annualTrusteeFeeManager = annualTrusteeFeeManager;
    }

    public String getAssetClass() {
        return assetClass;
    }

    public void setAssetClass(String assetClass) {
        this.assetClass = assetClass;
    }

    public String getBenchmarkIndex() {
        return benchmarkIndex;
    }

    public void setBenchmarkIndex(String benchmarkIndex) {
        this.benchmarkIndex = benchmarkIndex;
    }

    public String getCpfRisk() {
        return cpfRisk;
    }

    public void setCpfRisk(String cpfRisk) {
        this.cpfRisk = cpfRisk;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCutOffTime() {
        return cutOffTime;
    }

    public void setCutOffTime(String cutOffTime) {
        this.cutOffTime = cutOffTime;
    }

    public String getExpenseRatio() {
        return expenseRatio;
    }

    public void setExpenseRatio(String expenseRatio) {
        this.expenseRatio = expenseRatio;
    }

    public String getFundSrcDesc() {
        return fundSrcDesc;
    }

    public void setFundSrcDesc(String fundSrcDesc) {
        this.fundSrcDesc = fundSrcDesc;
    }

    public String getGeography() {
        return geography;
    }

    public void setGeography(String geography) {
        this.geography = geography;
    }

    /**
     * Returns the boxed field as it is, so a null reaches the caller unchanged.
     */
    public Boolean getIsRSP() {
        return isRSP;
    }

    public void setIsRSP(Boolean isRSP) {
        this.isRSP = isRSP;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    public void setLaunchDate(String launchDate) {
        this.launchDate = launchDate;
    }

    public String getLaunchPrice() {
        return launchPrice;
    }

    public void setLaunchPrice(String launchPrice) {
        this.launchPrice = launchPrice;
    }

    public String getObjective() {
        return objective;
    }

    public void setObjective(String objective) {
        this.objective = objective;
    }

    public String getPriceMadeKnownOn() {
        return priceMadeKnownOn;
    }

    public void setPriceMadeKnownOn(String priceMadeKnownOn) {
        this.priceMadeKnownOn = priceMadeKnownOn;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPsplRisk() {
        return psplRisk;
    }

    public void setPsplRisk(String psplRisk) {
        this.psplRisk = psplRisk;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
