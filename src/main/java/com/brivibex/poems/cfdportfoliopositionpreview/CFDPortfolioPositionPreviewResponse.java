package com.brivibex.poems.cfdportfoliopositionpreview;

import com.brivibex.json.BaseResponse;

public class CFDPortfolioPositionPreviewResponse extends BaseResponse {

    private String action;
    private String contractNo;
    private String currency;
    private String description;
    private String entryPrice;
    private String expiryDate;
    private String maintenanceMargin;
    private String markToMarket;
    private String qty;
    private String rolloverPrice;
    private String tradedDate;
    private String unrealizedFC;
    private String unrealizedPL;

    /**
     * 
     * @return
     *     The action
     */
    public String getAction() {
        return action;
    }

    /**
     * 
     * @return
     *     The contractNo
     */
    public String getContractNo() {
        return contractNo;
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
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @return
     *     The entryPrice
     */
    public String getEntryPrice() {
        return entryPrice;
    }

    /**
     * 
     * @return
     *     The expiryDate
     */
    public String getExpiryDate() {
        return expiryDate;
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
     *     The markToMarket
     */
    public String getMarkToMarket() {
        return markToMarket;
    }

    /**
     * 
     * @return
     *     The qty
     */
    public String getQty() {
        return qty;
    }

    /**
     * 
     * @return
     *     The rolloverPrice
     */
    public String getRolloverPrice() {
        return rolloverPrice;
    }

    /**
     * 
     * @return
     *     The tradedDate
     */
    public String getTradedDate() {
        return tradedDate;
    }

    /**
     * 
     * @return
     *     The unrealizedFC
     */
    public String getUnrealizedFC() {
        return unrealizedFC;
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
     * @param action
     *     The action
     */
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * 
     * @param contractNo
     *     The contractNo
     */
    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    /**
     * 
     * @param currency
     *     The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @param entryPrice
     *     The entryPrice
     */
    public void setEntryPrice(String entryPrice) {
        this.entryPrice = entryPrice;
    }

    /**
     * 
     * @param expiryDate
     *     The expiryDate
     */
    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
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
     * @param markToMarket
     *     The markToMarket
     */
    public void setMarkToMarket(String markToMarket) {
        this.markToMarket = markToMarket;
    }

    /**
     * 
     * @param qty
     *     The qty
     */
    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * 
     * @param rolloverPrice
     *     The rolloverPrice
     */
    public void setRolloverPrice(String rolloverPrice) {
        this.rolloverPrice = rolloverPrice;
    }

    /**
     * 
     * @param tradedDate
     *     The tradedDate
     */
    public void setTradedDate(String tradedDate) {
        this.tradedDate = tradedDate;
    }

    /**
     * 
     * @param unrealizedFC
     *     The unrealizedFC
     */
    public void setUnrealizedFC(String unrealizedFC) {
        this.unrealizedFC = unrealizedFC;
    }

    /**
     * 
     * @param unrealizedPL
     *     The unrealizedPL
     */
    public void setUnrealizedPL(String unrealizedPL) {
        this.unrealizedPL = unrealizedPL;
    }
}
