package com.brivibex.poems.fxinvestwithdrawaldetails;

import java.util.ArrayList;
import java.util.List;

/**
 * One online withdrawal, its bank details and its conversions, as display strings.
 */
public class Data {
    private String orderNo;
    private String name;
    private String accountNo;
    private String bankName;
    private String beneficiary;
    private String nricPassport;
    private String swiftCode;
    private String otherInfo;
    private String statusColor;
    private String statusDescription;
    private String totalAmountWithdrawn;
    private String transactionDateTime;
    private String withdrawalType;
    private String withdrawalTypeDescription;
    private Boolean passwordRequired;
    private List<Conversion> conversion = new ArrayList<Conversion>();

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }

    public String getNricPassport() {
        return nricPassport;
    }

    public void setNricPassport(String nricPassport) {
        this.nricPassport = nricPassport;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getTotalAmountWithdrawn() {
        return totalAmountWithdrawn;
    }

    public void setTotalAmountWithdrawn(String totalAmountWithdrawn) {
        this.totalAmountWithdrawn = totalAmountWithdrawn;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public void setTransactionDateTime(String transactionDateTime) {
        this.transactionDateTime = transactionDateTime;
    }

    public String getWithdrawalType() {
        return withdrawalType;
    }

    public void setWithdrawalType(String withdrawalType) {
        this.withdrawalType = withdrawalType;
    }

    public String getWithdrawalTypeDescription() {
        return withdrawalTypeDescription;
    }

    public void setWithdrawalTypeDescription(String withdrawalTypeDescription) {
        this.withdrawalTypeDescription = withdrawalTypeDescription;
    }

    public Boolean getPasswordRequired() {
        return passwordRequired;
    }

    public void setPasswordRequired(Boolean passwordRequired) {
        this.passwordRequired = passwordRequired;
    }

    public List<Conversion> getConversion() {
        return conversion;
    }

    public void setConversion(List<Conversion> conversion) {
        this.conversion = conversion;
    }
}
