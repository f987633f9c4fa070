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

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getLedgerBalance() {
        return ledgerBalance;
    }

    public void setLedgerBalance(String ledgerBalance) {
        this.ledgerBalance = ledgerBalance;
    }

    public Boolean getIsTransactionAllowed() {
        return isTransactionAllowed;
    }

    public void setIsTransactionAllowed(Boolean isTransactionAllowed) {
        this.isTransactionAllowed = isTransactionAllowed;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
