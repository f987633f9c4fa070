/*
 * Groups the rows of one listpnl section: a list of List entries together with the section's
 * string totals and subTotalCurrency. ProfitLos holds these objects in its listExchange field.
 */
package com.brivibex.poems.listpnl;

import java.util.ArrayList;

public class ListExchange {
    private String marktValueTotal;
    private String openQtyCostTotal;
    private String realizedPLTotal;
    private String subTotalCurrency;
    private String unrealizedPLTotal;
    /**
     * Starts as an empty ArrayList, so getList never returns null unless setList is given null.
     * java.util.List is written out in full because the package's List class takes the short name.
     */
    private java.util.List<List> list = new ArrayList<>();

    /**
     * Returns the live list, so adding or removing entries through it changes this object.
     */
    public java.util.List<List> getList() {
        return list;
    }

    public String getMarktValueTotal() {
        return marktValueTotal;
    }

    public String getOpenQtyCostTotal() {
        return openQtyCostTotal;
    }

    public String getRealizedPLTotal() {
        return realizedPLTotal;
    }

    public String getSubTotalCurrency() {
        return subTotalCurrency;
    }

    public String getUnrealizedPLTotal() {
        return unrealizedPLTotal;
    }

    public void setList(java.util.List<List> list) {
        this.list = list;
    }

    public void setMarktValueTotal(String marktValueTotal) {
        this.marktValueTotal = marktValueTotal;
    }

    public void setOpenQtyCostTotal(String openQtyCostTotal) {
        this.openQtyCostTotal = openQtyCostTotal;
    }

    public void setRealizedPLTotal(String realizedPLTotal) {
        this.realizedPLTotal = realizedPLTotal;
    }

    public void setSubTotalCurrency(String subTotalCurrency) {
        this.subTotalCurrency = subTotalCurrency;
    }

    public void setUnrealizedPLTotal(String unrealizedPLTotal) {
        this.unrealizedPLTotal = unrealizedPLTotal;
    }
}
