package com.brivibex.poems.transhistoryst;

public class TransHistory {

    private String balance;
    private String credit;
    private String creditColor;
    private String currency;
    private String date;
    private String debit;
    private String debitColor;
    private String description;

    /**
     * 
     * @return
     *     The balance
     */
    public String getBalance() {
        return balance;
    }

    /**
     * 
     * @return
     *     The credit
     */
    public String getCredit() {
        return credit;
    }

    /**
     * 
     * @return
     *     The creditColor
     */
    public String getCreditColor() {
        return creditColor;
    }

    /**
     * 
     * @return
     *     The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * 
     * @return
     *     The date
     */
    public String getDate() {
        return date;
    }

    /**
     * 
     * @return
     *     The debit
     */
    public String getDebit() {
        return debit;
    }

    /**
     * 
     * @return
     *     The debitColor
     */
    public String getDebitColor() {
        return debitColor;
    }

    /**
     * 
     * @return
     *     The description
     */
    public String getDescription() {
        return description;
    }
}
