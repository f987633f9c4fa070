package com.brivibex.poems.fxinvesttradeinfo;

/**
 * Ledger balance of one currency, and whether it may be converted.
 */
public class LedgerBalance {
    private String currency;
    private String ledgerBalance;
    private Boolean isTransactionAllowed;
    private String message;

    public String getCurrency() {
        return currency;
    }

    public String getLedgerBalance() {
        return ledgerBalance;
    }

    public Boolean getIsTransactionAllowed() {
        return isTransactionAllowed;
    }

    public String getMessage() {
        return message;
    }
}
