/*
 * Holds an account's total balance and currency next to a list of per-currency Ledger entries. The
 * class does not sum the ledgers or check them against the total, and the list getter returns the
 * live ArrayList.
 */
package com.brivibex.poems.fxequitybalance;

import java.util.ArrayList;
import java.util.List;

/**
 * Account, balance and the ledger of each currency.
 */
public class Data {
    private String name;
    private String accountNo;
    private String balance;
    private String currency;
    private String updatedTime;
    private String termsAndCondition;
    private List<Ledger> ledgers = new ArrayList<Ledger>();

    public String getName() {
        return name;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBalance() {
        return balance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public List<Ledger> getLedgers() {
        return ledgers;
    }
}
