package com.brivibex.poems.stockscurrencyconversionsubmit;

public class StocksCurrencyConversionSubmitRequest {

    private String conversionType;
    private Headers headers;
    private Integer language_Query;
    private String offsetSourceCurrency;
    private String offsetTargetCurrency;
    private String osVersion_Query;
    private String processDate;
    private String remarks;
    private String sourceAmount;
    private String sourceCurrency;
    private String targetAmount;
    private String targetCurrency;

    /**
     * 
     * @return
     *     The conversionType
     */
    public String getConversionType() {
        return conversionType;
    }

    /**
     * 
     * @return
     *     The headers
     */
    public Headers getHeaders() {
        return headers;
    }

    /**
     * 
     * @return
     *     The language_Query
     */
    public Integer getLanguage_Query() {
        return language_Query;
    }

    /**
     * 
     * @return
     *     The offsetSourceCurrency
     */
    public String getOffsetSourceCurrency() {
        return offsetSourceCurrency;
    }

    /**
     * 
     * @return
     *     The offsetTargetCurrency
     */
    public String getOffsetTargetCurrency() {
        return offsetTargetCurrency;
    }

    /**
     * 
     * @return
     *     The osVersion_Query
     */
    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    /**
     * 
     * @return
     *     The processDate
     */
    public String getProcessDate() {
        return processDate;
    }

    /**
     * 
     * @return
     *     The remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * 
     * @return
     *     The sourceAmount
     */
    public String getSourceAmount() {
        return sourceAmount;
    }

    /**
     * 
     * @return
     *     The sourceCurrency
     */
    public String getSourceCurrency() {
        return sourceCurrency;
    }

    /**
     * 
     * @return
     *     The targetAmount
     */
    public String getTargetAmount() {
        return targetAmount;
    }

    /**
     * 
     * @return
     *     The targetCurrency
     */
    public String getTargetCurrency() {
        return targetCurrency;
    }

    /**
     * 
     * @param conversionType
     *     The conversionType
     */
    public void setConversionType(String conversionType) {
        this.conversionType = conversionType;
    }

    /**
     * 
     * @param headers
     *     The headers
     */
    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    /**
     * 
     * @param language_Query
     *     The language_Query
     */
    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    /**
     * 
     * @param offsetSourceCurrency
     *     The offsetSourceCurrency
     */
    public void setOffsetSourceCurrency(String offsetSourceCurrency) {
        this.offsetSourceCurrency = offsetSourceCurrency;
    }

    /**
     * 
     * @param offsetTargetCurrency
     *     The offsetTargetCurrency
     */
    public void setOffsetTargetCurrency(String offsetTargetCurrency) {
        this.offsetTargetCurrency = offsetTargetCurrency;
    }

    /**
     * 
     * @param osVersion_Query
     *     The osVersion_Query
     */
    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    /**
     * 
     * @param processDate
     *     The processDate
     */
    public void setProcessDate(String processDate) {
        this.processDate = processDate;
    }

    /**
     * 
     * @param remarks
     *     The remarks
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * 
     * @param sourceAmount
     *     The sourceAmount
     */
    public void setSourceAmount(String sourceAmount) {
        this.sourceAmount = sourceAmount;
    }

    /**
     * 
     * @param sourceCurrency
     *     The sourceCurrency
     */
    public void setSourceCurrency(String sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    /**
     * 
     * @param targetAmount
     *     The targetAmount
     */
    public void setTargetAmount(String targetAmount) {
        this.targetAmount = targetAmount;
    }

    /**
     * 
     * @param targetCurrency
     *     The targetCurrency
     */
    public void setTargetCurrency(String targetCurrency) {
        this.targetCurrency = targetCurrency;
    }
}
