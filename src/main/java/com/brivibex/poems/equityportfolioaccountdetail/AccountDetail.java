/*
 * Holds one account's balance and margin figures as twenty string fields with plain getters and
 * setters. Nothing is parsed, computed or cross-checked, so any relation between fields, such as a
 * net amount agreeing with other values, is up to whoever fills them.
 */
package com.brivibex.poems.equityportfolioaccountdetail;

public class AccountDetail {
    /**
     * Money amounts are text, so "1,000.00" and "1000" are different strings here; callers doing
     * sums must parse them and decide how to treat null or empty values.
     */
    private String allItemsOutstanding;
    private String availableBalance;
    private String balanceAsYesterday;
    private String cashCall;
    private String collateralValue;
    private String creditLimit;
    /**
     * currency is a separate string and this class does not apply it to the amount fields, so
     * pairing each amount with it is the caller's job.
     */
    private String currency;
    /**
     * Indicator-style fields such as forceSellingIndicator and isGBOImplemented are strings, not
     * booleans, so any test of them against a flag value must also cope with null.
     */
    private String forceSellingIndicator;
    private String fundReceivedToday;
    private String initialMargin;
    /**
     * The accessor is getIsGBOImplemented, with the "is" kept inside the name, because the field
     * is a String and not a boolean.
     */
    private String isGBOImplemented;
    private String itemsDueForSettlement;
    private String marginCall;
    /**
     * marginRatio is stored as the given text with no unit or percent scale applied, so "0.5" and
     * "50" are not normalised to each other.
     */
    private String marginRatio;
    private String netAmount;
    private String openingBalanceToday;
    /**
     * purchaseA, purchaseB and purchaseC are three independent strings; no list or total is built
     * from them.
     */
    private String purchaseA;
    private String purchaseB;
    private String purchaseC;
    private String totalAssetValue;

    public String getAllItemsOutstanding() {
        return allItemsOutstanding;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getBalanceAsYesterday() {
        return balanceAsYesterday;
    }

    public String getCashCall() {
        return cashCall;
    }

    public String getCollateralValue() {
        return collateralValue;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getCurrency() {
        return currency;
    }

    public String getForceSellingIndicator() {
        return forceSellingIndicator;
    }

    public String getFundReceivedToday() {
        return fundReceivedToday;
    }

    public String getInitialMargin() {
        return initialMargin;
    }

    public String getIsGBOImplemented() {
        return isGBOImplemented;
    }

    public String getItemsDueForSettlement() {
        return itemsDueForSettlement;
    }

    public String getMarginCall() {
        return marginCall;
    }

    public String getMarginRatio() {
        return marginRatio;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public String getOpeningBalanceToday() {
        return openingBalanceToday;
    }

    public String getPurchaseA() {
        return purchaseA;
    }

    public String getPurchaseB() {
        return purchaseB;
    }

    public String getPurchaseC() {
        return purchaseC;
    }

    public String getTotalAssetValue() {
        return totalAssetValue;
    }

    /**
     * Each setter overwrites only its own field with the given reference, null included.
     */
    public void setAllItemsOutstanding(String allItemsOutstanding) {
        this.allItemsOutstanding = allItemsOutstanding;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBalanceAsYesterday(String balanceAsYesterday) {
        this.balanceAsYesterday = balanceAsYesterday;
    }

    public void setCashCall(String cashCall) {
        this.cashCall = cashCall;
    }

    public void setCollateralValue(String collateralValue) {
        this.collateralValue = collateralValue;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setForceSellingIndicator(String forceSellingIndicator) {
        this.forceSellingIndicator = forceSellingIndicator;
    }

    public void setFundReceivedToday(String fundReceivedToday) {
        this.fundReceivedToday = fundReceivedToday;
    }

    public void setInitialMargin(String initialMargin) {
        this.initialMargin = initialMargin;
    }

    public void setIsGBOImplemented(String isGBOImplemented) {
        this.isGBOImplemented = isGBOImplemented;
    }

    public void setItemsDueForSettlement(String itemsDueForSettlement) {
        this.itemsDueForSettlement = itemsDueForSettlement;
    }

    public void setMarginCall(String marginCall) {
        this.marginCall = marginCall;
    }

    public void setMarginRatio(String marginRatio) {
        this.marginRatio = marginRatio;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public void setOpeningBalanceToday(String openingBalanceToday) {
        this.openingBalanceToday = openingBalanceToday;
    }

    public void setPurchaseA(String purchaseA) {
        this.purchaseA = purchaseA;
    }

    public void setPurchaseB(String purchaseB) {
        this.purchaseB = purchaseB;
    }

    public void setPurchaseC(String purchaseC) {
        this.purchaseC = purchaseC;
    }

    public void setTotalAssetValue(String totalAssetValue) {
        this.totalAssetValue = totalAssetValue;
    }
}
