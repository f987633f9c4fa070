/*
 * Holds amounts as text under cash, cpfoaia, cpfsaia and srsia, plus a desc text, with a getter
 * and setter per field.
 */
package com.brivibex.poems.stockdiscovercounterdetailwithut;

public class InvestmentAmmount {
    /**
     * Each amount is a separate string; nothing totals them or checks that they are numbers.
     */
    private String cash;
    private String cpfoaia;
    private String cpfsaia;
    private String desc;
    private String srsia;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCpfoaia() {
        return cpfoaia;
    }

    public void setCpfoaia(String cpfoaia) {
        this.cpfoaia = cpfoaia;
    }

    public String getCpfsaia() {
        return cpfsaia;
    }

    public void setCpfsaia(String cpfsaia) {
        this.cpfsaia = cpfsaia;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSrsia() {
        return srsia;
    }

    public void setSrsia(String srsia) {
        this.srsia = srsia;
    }
}
