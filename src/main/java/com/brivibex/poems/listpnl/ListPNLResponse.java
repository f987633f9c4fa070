/*
 * Top of the listpnl result: it extends BaseResponse with an overall currency, string totals, a
 * disclaimer flag with a list of disclaimer texts, and a profitLoss list. Each ProfitLos in that
 * list holds ListExchange sections, and each of those holds List rows, so the data nests three
 * levels below this object.
 */
package com.brivibex.poems.listpnl;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;

public class ListPNLResponse extends BaseResponse {

    private String currency ;
    /**
     * Both collections start as empty ArrayLists, so callers can iterate them without a null check
     * unless a setter replaces one with null.
     */
    private java.util.List<String> disclaimers = new ArrayList<>();
    /**
     * These totals end in a lowercase "total", unlike marktValueTotal and the others in
     * ListExchange, so the getter names differ in case between the two classes.
     */
    private String marktValuetotal ;
    private Boolean needDisclaimer ;
    private String openQtyCosttotal ;
    private java.util.List<ProfitLos> profitLoss = new ArrayList<>();
    private String realizedPLtotal ;
    private String unrealizedPLtotal ;

    public String getCurrency() {
        return currency;
    }

    public java.util.List<String> getDisclaimers() {
        return disclaimers;
    }

    public String getMarktValuetotal() {
        return marktValuetotal;
    }

    public Boolean getNeedDisclaimer() {
        return needDisclaimer;
    }

    public String getOpenQtyCosttotal() {
        return openQtyCosttotal;
    }

    public java.util.List<ProfitLos> getProfitLoss() {
        return profitLoss;
    }

    public String getRealizedPLtotal() {
        return realizedPLtotal;
    }

    public String getUnrealizedPLtotal() {
        return unrealizedPLtotal;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDisclaimers(java.util.List<String> disclaimers) {
        this.disclaimers = disclaimers;
    }

    public void setMarktValuetotal(String marktValuetotal) {
        this.marktValuetotal = marktValuetotal;
    }

    public void setNeedDisclaimer(Boolean needDisclaimer) {
        this.needDisclaimer = needDisclaimer;
    }

    public void setOpenQtyCosttotal(String openQtyCosttotal) {
        this.openQtyCosttotal = openQtyCosttotal;
    }

    public void setProfitLoss(java.util.List<ProfitLos> profitLoss) {
        this.profitLoss = profitLoss;
    }

    public void setRealizedPLtotal(String realizedPLtotal) {
        this.realizedPLtotal = realizedPLtotal;
    }

    public void setUnrealizedPLtotal(String unrealizedPLtotal) {
        this.unrealizedPLtotal = unrealizedPLtotal;
    }
}
