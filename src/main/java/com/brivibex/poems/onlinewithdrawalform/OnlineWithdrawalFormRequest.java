package com.brivibex.poems.onlinewithdrawalform;

public class OnlineWithdrawalFormRequest {

    private String accountNo;
    private String amountWithdrawn;
    private String bankAccountNo;
    private String bankName;
    private String beneficiary;
    private String currency;
    private Headers headers;
    private Integer language_Query;
    private String name;
    private String nricPassport;
    private String osVersion_Query;
    private String otherInfo;
    private String swiftCode;
    private Integer withdrawalType;

    /**
     * 
     * @return
     *     The accountNo
     */
    public String getAccountNo() {
        return accountNo;
    }

    /**
     * 
     * @return
     *     The amountWithdrawn
     */
    public String getAmountWithdrawn() {
        return amountWithdrawn;
    }

    /**
     * 
     * @return
     *     The bankAccountNo
     */
    public String getBankAccountNo() {
        return bankAccountNo;
    }

    /**
     * 
     * @return
     *     The bankName
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * 
     * @return
     *     The beneficiary
     */
    public String getBeneficiary() {
        return beneficiary;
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
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The nricPassport
     */
    public String getNricPassport() {
        return nricPassport;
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
     *     The otherInfo
     */
    public String getOtherInfo() {
        return otherInfo;
    }

    /**
     * 
     * @return
     *     The swiftCode
     */
    public String getSwiftCode() {
        return swiftCode;
    }

    /**
     * 
     * @return
     *     The withdrawalType
     */
    public Integer getWithdrawalType() {
        return withdrawalType;
    }

    /**
     * 
     * @param accountNo
     *     The accountNo
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * 
     * @param amountWithdrawn
     *     The amountWithdrawn
     */
    public void setAmountWithdrawn(String amountWithdrawn) {
        this.amountWithdrawn = amountWithdrawn;
    }

    /**
     * 
     * @param bankAccountNo
     *     The bankAccountNo
     */
    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    /**
     * 
     * @param bankName
     *     The bankName
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * 
     * @param beneficiary
     *     The beneficiary
     */
    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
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
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param nricPassport
     *     The nricPassport
     */
    public void setNricPassport(String nricPassport) {
        this.nricPassport = nricPassport;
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
     * @param otherInfo
     *     The otherInfo
     */
    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    /**
     * 
     * @param swiftCode
     *     The swiftCode
     */
    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    /**
     * 
     * @param withdrawalType
     *     The withdrawalType
     */
    public void setWithdrawalType(Integer withdrawalType) {
        this.withdrawalType = withdrawalType;
    }
}
