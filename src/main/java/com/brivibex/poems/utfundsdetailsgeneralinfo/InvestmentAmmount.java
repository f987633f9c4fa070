package com.brivibex.poems.utfundsdetailsgeneralinfo;

/**
 * Minimum investment amount of a unit trust for each fund source (cash, CPF OA, CPF SA, SRS).
 */
public class InvestmentAmmount {

    private String desc;
    private String cash;
    private String cpfoaia;
    private String cpfsaia;
    private String srsia;

    public String getDesc() {
        return desc;
    }

    public String getCash() {
        return cash;
    }

    public String getCpfoaia() {
        return cpfoaia;
    }

    public String getCpfsaia() {
        return cpfsaia;
    }

    public String getSrsia() {
        return srsia;
    }
}
