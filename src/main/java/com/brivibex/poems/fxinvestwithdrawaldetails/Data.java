/*
 * Holds one withdrawal with its account, bank, beneficiary, identity and SWIFT details, a status,
 * a total, a time and a type, all as strings, plus a list of conversions. With getters only, the
 * fields stay null unless set by reflection, except the conversion list, which starts empty.
 */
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
    /**
     * Held as given and not derived from the conversion list in this class. Any check against
     * those conversions must parse each amount first.
     */
    private String totalAmountWithdrawn;
    private String transactionDateTime;
    private String withdrawalType;
    private String withdrawalTypeDescription;
    /**
     * Boxed and may be null, and unboxing it in a condition then throws.
     */
    private Boolean passwordRequired;
    /**
     * The getter returns this same list, so changes made by callers alter the object.
     */
    private List<Conversion> conversion = new ArrayList<Conversion>();

    public String getOrderNo() {
        return orderNo;
    }

    public String getName() {
        return name;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public String getNricPassport() {
        return nricPassport;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getTotalAmountWithdrawn() {
        return totalAmountWithdrawn;
    }

    public String getTransactionDateTime() {
        return transactionDateTime;
    }

    public String getWithdrawalType() {
        return withdrawalType;
    }

    public String getWithdrawalTypeDescription() {
        return withdrawalTypeDescription;
    }

    public Boolean getPasswordRequired() {
        return passwordRequired;
    }

    public List<Conversion> getConversion() {
        return conversion;
    }
}
