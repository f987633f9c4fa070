package com.brivibex.poems.fxinvestledgerbalance;

import com.brivibex.json.BaseResponse;

/**
 * Whether the currency has funds to convert, with the message shown when it has not.
 */
public class FXInvestLedgerBalanceResponse extends BaseResponse {
    private Boolean hasAvailableFund;
    private String validationMessage;

    public Boolean getHasAvailableFund() {
        return hasAvailableFund;
    }

    public String getValidationMessage() {
        return validationMessage;
    }
}
