/*
 * Response data for the account detail call that adds a cash ledger and a total to BaseResponse.
 * Both are kept as strings, so parsing is left to the caller.
 */
package com.brivibex.poems.sbpaccountdetail;

import com.brivibex.json.BaseResponse;

public class SBPAccountDetailResponse extends BaseResponse {

    private String cashLedger;
    private String total;


    public String getCashLedger(){ return cashLedger; }
    public String getTotal(){ return total; }

    public void setCashLedger(String paramCashLedger){ cashLedger = paramCashLedger; }
    public void setTotal(String paramTotal){ total = paramTotal; }
}
