package com.brivibex.poems.alertcfdaccountalert;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * CFD account alert: the margin call figures and the ledger deficit per currency. Amounts and dates
 * are text as the server sends them; a margin call is shown only when amount and date are both
 * present.
 */
public class AlertCFDAccountAlertResponse extends BaseResponse {

    private String timeStamp;
    private String marginCallAmount;
    private String marginCallDate;
    private String marginCallDays;
    private String ledgerDeficitDate;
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
