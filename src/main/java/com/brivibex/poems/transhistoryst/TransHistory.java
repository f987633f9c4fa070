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

    /**
     * 
     * @param balance
     *     The balance
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * 
     * @param credit
     *     The credit
     */
    public void setCredit(String credit) {
        this.credit = credit;
    }

    /**
     * 
     * @param creditColor
     *     The creditColor
     */
    public void setCreditColor(String creditColor) {
        this.creditColor = creditColor;
    }

    /**
     * 
     * @param currency
     *     The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 
     * @param date
     *     The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * 
     * @param debit
     *     The debit
     */
    public void setDebit(String debit) {
        this.debit = debit;
    }

    /**
     * 
     * @param debitColor
     *     The debitColor
     */
    public void setDebitColor(String debitColor) {
        this.debitColor = debitColor;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }
}
