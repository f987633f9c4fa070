/*
 * Reply model read only through getters. Nothing in it sets or parses the fields, so any number or
 * date conversion happens in the caller.
 */
package com.brivibex.poems.alertstaccountalert;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Stock account alert: the margin call figures and the ledger deficit per currency, all as text.
 */
public class AlertSTAccountAlertResponse extends BaseResponse {

    private String timeStamp;
    private String marginCallAmount;
    private String marginCallDate;
    private String marginCallDays;
    /**
     * One date for the whole ledger deficit, not one per row.
     */
    private String ledgerDeficitDate;
    /**
     * Starts empty rather than null. Rows use this package's LedgerDeficit, which has no display
     * text, unlike the CFD one.
     */
    private List<LedgerDeficit> ledgerDeficits = new ArrayList<LedgerDeficit>();

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getMarginCallAmount() {
        return marginCallAmount;
    }

    public String getMarginCallDate() {
        return marginCallDate;
    }

    public String getMarginCallDays() {
        return marginCallDays;
    }

    public String getLedgerDeficitDate() {
        return ledgerDeficitDate;
    }

    public List<LedgerDeficit> getLedgerDeficits() {
        return ledgerDeficits;
    }
}
