/*
 * Carries the details of a single CFD contract on top of BaseResponse: action, contract number,
 * description, quantity, currency, entry, rollover and mark-to-market prices, maintenance margin,
 * unrealizedFC and unrealizedPL, and traded and expiry dates. Every field is a String with no
 * setter, so values stay as received, and each getter returns null for a field that was never
 * filled.
 */
package com.brivibex.poems.cfdportfoliopositionpreview;

import com.brivibex.json.BaseResponse;

public class CFDPortfolioPositionPreviewResponse extends BaseResponse {

    private String action;
    private String contractNo;
    private String currency;
    private String description;
    /**
     * Numeric values stay strings, so a caller must parse them, and cope with empty or non-numeric
     * text, before computing with them.
     */
    private String entryPrice;
    /**
     * Both dates are plain text; this class neither parses them nor checks that tradedDate comes
     * before expiryDate.
     */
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
}
