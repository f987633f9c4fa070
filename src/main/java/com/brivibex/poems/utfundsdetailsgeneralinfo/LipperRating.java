/*
 * Five rating values for one fund, each a string with a plain getter and setter. Nothing ties the
 * fields together, so any one of them may be null while others are set.
 */
package com.brivibex.poems.utfundsdetailsgeneralinfo;

/**
 * Lipper ratings of a unit trust.
 */
public class LipperRating {

    private String classification;
    /**
     * Ratings are text, not numbers, so a caller that ranks or colours by score must parse them
     * and handle null or non-numeric values.
     */
    private String totalReturn;
    private String consistentReturn;
    private String preservation;
    private String expense;

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getTotalReturn() {
        return totalReturn;
    }

    public void setTotalReturn(String totalReturn) {
        this.totalReturn = totalReturn;
    }

    public String getConsistentReturn() {
        return consistentReturn;
    }

    public void setConsistentReturn(String consistentReturn) {
        this.consistentReturn = consistentReturn;
    }

    public String getPreservation() {
        return preservation;
    }

    public void setPreservation(String preservation) {
        this.preservation = preservation;
    }

    public String getExpense() {
        return expense;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }
}
