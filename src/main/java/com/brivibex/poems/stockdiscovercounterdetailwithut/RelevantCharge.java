/*
 * Holds charge data as text by combining the fields of InvestmentAmmount (cash, cpfoaia, cpfsaia,
 * srsia, desc) with three fee fields also found in FundInfo (annualManagementFeeManager,
 * annualTrusteeFeeManager, expenseRatio). It neither extends nor wraps either class, so filling it
 * from them means copying each field by hand.
 */
package com.brivibex.poems.stockdiscovercounterdetailwithut;

public class RelevantCharge {
    /**
     * Fee fields and amount fields are unrelated here: nothing computes a charge from an amount
     * and a fee, and every value stays the string it was set to.
     */
    private String annualManagementFeeManager;
    private String annualTrusteeFeeManager;
    private String cash;
    private String cpfoaia;
    private String cpfsaia;
    private String desc;
    private String expenseRatio;
    private String srsia;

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

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCpfoaia() {
        return cpfoaia;
    }

    public void setCpfoaia(String cpfoaia) {
        this.cpfoaia = cpfoaia;
    }

    public String getCpfsaia() {
        return cpfsaia;
    }

    public void setCpfsaia(String cpfsaia) {
        this.cpfsaia = cpfsaia;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExpenseRatio() {
        return expenseRatio;
    }

    public void setExpenseRatio(String expenseRatio) {
        this.expenseRatio = expenseRatio;
    }

    public String getSrsia() {
        return srsia;
    }

    public void setSrsia(String srsia) {
        this.srsia = srsia;
    }
}
