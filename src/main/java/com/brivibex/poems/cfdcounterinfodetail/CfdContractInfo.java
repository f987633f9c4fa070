package com.brivibex.poems.cfdcounterinfodetail;

/**
 * Contract terms of a CFD counter: margin, whether it can be traded, commission, finance charges
 * and a note.
 */
public class CfdContractInfo {

    private String marginRequirement;
    private String tradeAllowed;
    private String commission;
    private String longFinanceChg;
    private String shortFinanceChg;
    private String note;

    public String getMarginRequirement() {
        return marginRequirement;
    }

    public String getTradeAllowed() {
        return tradeAllowed;
    }

    public String getCommission() {
        return commission;
    }

    public String getLongFinanceChg() {
        return longFinanceChg;
    }

    public String getShortFinanceChg() {
        return shortFinanceChg;
    }

    public String getNote() {
        return note;
    }
}
