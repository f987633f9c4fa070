package com.brivibex.poems.stockwithdrawalformsubmit;

public class StockWithdrawalFormSubmitRequest {

    private String amount;
    private String currency;
    private String dcAcctNo;
    private String dcBank;
    private Headers headers;
    private Integer language_Query;
    private String osVersion_Query;
    private String processDate;
    private String remarks;
    private String rpCode;
    private String rpOthers;
    private String taAcctNo;
    private String taDetails;
    private String taRemisierCd;
    private String taSpelCd;
    private String ttAcctName;
    private String ttAcctNo;
    private String ttBank_;
    private String ttBranch;
    private String ttDetail;
    private String ttInterBank;
    private String ttInterSwiftCd;
    private String ttSwiftCd;
    private String withdrawalType;

    /**
     * 
     * @return
     *     The amount
     */
    public String getAmount() {
        return amount;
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
     *     The dcAcctNo
     */
    public String getDcAcctNo() {
        return dcAcctNo;
    }

    /**
     * 
     * @return
     *     The dcBank
     */
    public String getDcBank() {
        return dcBank;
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
     *     The rpCode
     */
    public String getRpCode() {
        return rpCode;
    }

    /**
     * 
     * @return
     *     The rpOthers
     */
    public String getRpOthers() {
        return rpOthers;
    }

    /**
     * 
     * @return
     *     The taAcctNo
     */
    public String getTaAcctNo() {
        return taAcctNo;
    }

    /**
     * 
     * @return
     *     The taDetails
     */
    public String getTaDetails() {
        return taDetails;
    }

    /**
     * 
     * @return
     *     The taRemisierCd
     */
    public String getTaRemisierCd() {
        return taRemisierCd;
    }

    /**
     * 
     * @return
     *     The taSpelCd
     */
    public String getTaSpelCd() {
        return taSpelCd;
    }

    /**
     * 
     * @return
     *     The ttAcctName
     */
    public String getTtAcctName() {
        return ttAcctName;
    }

    /**
     * 
     * @return
     *     The ttAcctNo
     */
    public String getTtAcctNo() {
        return ttAcctNo;
    }

    /**
     * 
     * @return
     *     The ttBank_
     */
    public String getTtBank_() {
        return ttBank_;
    }

    /**
     * 
     * @return
     *     The ttBranch
     */
    public String getTtBranch() {
        return ttBranch;
    }

    /**
     * 
     * @return
     *     The ttDetail
     */
    public String getTtDetail() {
        return ttDetail;
    }

    /**
     * 
     * @return
     *     The ttInterBank
     */
    public String getTtInterBank() {
        return ttInterBank;
    }

    /**
     * 
     * @return
     *     The ttInterSwiftCd
     */
    public String getTtInterSwiftCd() {
        return ttInterSwiftCd;
    }

    /**
     * 
     * @return
     *     The ttSwiftCd
     */
    public String getTtSwiftCd() {
        return ttSwiftCd;
    }

    /**
     * 
     * @return
     *     The withdrawalType
     */
    public String getWithdrawalType() {
        return withdrawalType;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(String amount) {
        this.amount = amount;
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
     * @param dcAcctNo
     *     The dcAcctNo
     */
    public void setDcAcctNo(String dcAcctNo) {
        this.dcAcctNo = dcAcctNo;
    }

    /**
     * 
     * @param dcBank
     *     The dcBank
     */
    public void setDcBank(String dcBank) {
        this.dcBank = dcBank;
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
     * @param rpCode
     *     The rpCode
     */
    public void setRpCode(String rpCode) {
        this.rpCode = rpCode;
    }

    /**
     * 
     * @param rpOthers
     *     The rpOthers
     */
    public void setRpOthers(String rpOthers) {
        this.rpOthers = rpOthers;
    }

    /**
     * 
     * @param taAcctNo
     *     The taAcctNo
     */
    public void setTaAcctNo(String taAcctNo) {
        this.taAcctNo = taAcctNo;
    }

    /**
     * 
     * @param taDetails
     *     The taDetails
     */
    public void setTaDetails(String taDetails) {
        this.taDetails = taDetails;
    }

    /**
     * 
     * @param taRemisierCd
     *     The taRemisierCd
     */
    public void setTaRemisierCd(String taRemisierCd) {
        this.taRemisierCd = taRemisierCd;
    }

    /**
     * 
     * @param taSpelCd
     *     The taSpelCd
     */
    public void setTaSpelCd(String taSpelCd) {
        this.taSpelCd = taSpelCd;
    }

    /**
     * 
     * @param ttAcctName
     *     The ttAcctName
     */
    public void setTtAcctName(String ttAcctName) {
        this.ttAcctName = ttAcctName;
    }

    /**
     * 
     * @param ttAcctNo
     *     The ttAcctNo
     */
    public void setTtAcctNo(String ttAcctNo) {
        this.ttAcctNo = ttAcctNo;
    }

    /**
     * 
     * @param ttBank_
     *     The ttBank_
     */
    public void setTtBank_(String ttBank_) {
        this.ttBank_ = ttBank_;
    }

    /**
     * 
     * @param ttBranch
     *     The ttBranch
     */
    public void setTtBranch(String ttBranch) {
        this.ttBranch = ttBranch;
    }

    /**
     * 
     * @param ttDetail
     *     The ttDetail
     */
    public void setTtDetail(String ttDetail) {
        this.ttDetail = ttDetail;
    }

    /**
     * 
     * @param ttInterBank
     *     The ttInterBank
     */
    public void setTtInterBank(String ttInterBank) {
        this.ttInterBank = ttInterBank;
    }

    /**
     * 
     * @param ttInterSwiftCd
     *     The ttInterSwiftCd
     */
    public void setTtInterSwiftCd(String ttInterSwiftCd) {
        this.ttInterSwiftCd = ttInterSwiftCd;
    }

    /**
     * 
     * @param ttSwiftCd
     *     The ttSwiftCd
     */
    public void setTtSwiftCd(String ttSwiftCd) {
        this.ttSwiftCd = ttSwiftCd;
    }

    /**
     * 
     * @param withdrawalType
     *     The withdrawalType
     */
    public void setWithdrawalType(String withdrawalType) {
        this.withdrawalType = withdrawalType;
    }
}
