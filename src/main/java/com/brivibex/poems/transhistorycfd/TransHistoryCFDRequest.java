package com.brivibex.poems.transhistorycfd;

public class TransHistoryCFDRequest {

    private String accountType;
    private String currency;
    private int language;
    private String month;
    private String osVersion;

    /**
     * 
     * @return
     *     The accountType
     */
    public String getAccountType() {
        return accountType;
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
     *     The language
     */
    public int getLanguage() {
        return language;
    }

    /**
     * 
     * @return
     *     The month
     */
    public String getMonth() {
        return month;
    }

    /**
     * 
     * @return
     *     The osVersion
     */
    public String getOsVersion() {
        return osVersion;
    }

    /**
     * 
     * @param accountType
     *     The accountType
     */
    public void setAccountType(String accountType) {
        this.accountType = accountType;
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
     * @param language
     *     The language
     */
    public void setLanguage(int language) {
        this.language = language;
    }

    /**
     * 
     * @param month
     *     The month
     */
    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * 
     * @param osVersion
     *     The osVersion
     */
    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
