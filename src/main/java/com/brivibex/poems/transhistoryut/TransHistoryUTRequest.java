package com.brivibex.poems.transhistoryut;

public class TransHistoryUTRequest {

    private String accountType;
    private String currency;
    private int language;
    private String month;
    private String osVersion;
    private String pageIndex;
    private String pageSize;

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
     * @return
     *     The pageIndex
     */
    public String getPageIndex() {
        return pageIndex;
    }

    /**
     * 
     * @return
     *     The pageSize
     */
    public String getPageSize() {
        return pageSize;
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

    /**
     * 
     * @param pageIndex
     *     The pageIndex
     */
    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * 
     * @param pageSize
     *     The pageSize
     */
    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
