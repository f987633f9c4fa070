/*
 * Holds a set of rating values as text: a classification plus consistentReturn, expense,
 * preservation and totalReturn.
 */
package com.brivibex.poems.stockdiscovercounterdetailwithut;

public class LipperRating {
    /**
     * classification is free text; nothing here checks it against a fixed list of values.
     */
    private String classification;
    /**
     * The four score fields are independent strings; no scale or range is enforced, and nothing
     * combines them into one figure.
     */
    private String consistentReturn;
    private String expense;
    private String preservation;
    private String totalReturn;

    public String getClassification() {
        return classification;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public String getConsistentReturn() {
        return consistentReturn;
    }

    public void setConsistentReturn(String consistentReturn) {
        this.consistentReturn = consistentReturn;
    }

    public String getExpense() {
        return expense;
    }

    public void setExpense(String expense) {
        this.expense = expense;
    }

    public String getPreservation() {
        return preservation;
    }

    public void setPreservation(String preservation) {
        this.preservation = preservation;
    }

    public String getTotalReturn() {
        return totalReturn;
    }

    public void setTotalReturn(String totalReturn) {
        this.totalReturn = totalReturn;
    }
}
