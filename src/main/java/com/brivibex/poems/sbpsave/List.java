/*
 * Describes one counter row of a save response as a plain mutable bean with ten text fields, each
 * read and written directly by its getter and setter.
 */
package com.brivibex.poems.sbpsave;

/**
 * Named like java.util.List, so SBPSaveResponse in this package writes the collection type as
 * java.util.List to avoid the clash.
 */
public class List {

    public String getCompanyCode() {
        return companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCounterID() {
        return counterID;
    }

    public String getExchange() {
        return exchange;
    }

    public String getMarket() {
        return market;
    }

    public String getNetamt() {
        return netamt;
    }

    public String getOrignetamt() {
        return orignetamt;
    }

    /**
     * Getter and field keep the spelling preffered as it stands, so callers must use getPreffered
     * and setPreffered.
     */
    public String getPreffered() {
        return preffered;
    }

    public String getSeccd() {
        return seccd;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCounterID(String counterID) {
        this.counterID = counterID;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setNetamt(String netamt) {
        this.netamt = netamt;
    }

    public void setOrignetamt(String orignetamt) {
        this.orignetamt = orignetamt;
    }

    public void setPreffered(String preffered) {
        this.preffered = preffered;
    }

    public void setSeccd(String seccd) {
        this.seccd = seccd;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    private String companyCode;
    private String companyName;
    private String counterID;
    private String exchange;
    private String market;
    /**
     * netamt and orignetamt, like the other fields, are strings, so comparing or summing them
     * requires the caller to parse them first; a field never set is null.
     */
    private String netamt;
    private String orignetamt;
    private String preffered;
    private String seccd;
    private String symbol;

}
