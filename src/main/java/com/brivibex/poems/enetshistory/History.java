/*
 * Carries one history record as eighteen string fields, each with a matching getter and setter
 * that pass the reference in and out without parsing or checking.
 */
package com.brivibex.poems.enetshistory;

public class History {
    /**
     * Field names keep a leading capital letter, and each accessor name is built from that
     * spelling, for example getAccountNo reads AccountNo.
     */
    private String AccountNo;
    /**
     * Amount is held as text, so no number format or scale is enforced; a value such as "12.50"
     * and a non-numeric value are stored alike, and any arithmetic needs parsing by the caller.
     */
    private String Amount;
    private String BankId;
    private String BankRefCode;
    /**
     * The time fields (CompletedTime, ReceivedS2SResponseTime, SentRequestTime, SubmittedTime,
     * SettlementDate) are plain strings too; no date parsing happens here, so comparing or sorting
     * them needs conversion by the caller.
     */
    private String CompletedTime;
    private String HMAC;
    private String ID;
    private String Ledger;
    private String LoginAccNo;
    private String MerchantTxnRef;
    private String NetsTxnRef;
    private String PaymentMode;
    private String ReceivedS2SResponseTime;
    private String Remarks;
    private String SentRequestTime;
    private String SettlementDate;
    /**
     * Status is free text, and nothing here limits it to a fixed set of values, so checks against
     * it must handle unexpected or null strings.
     */
    private String Status;
    private String SubmittedTime;

    public String getAccountNo() {
        return AccountNo;
    }

    public String getAmount() {
        return Amount;
    }

    public String getBankId() {
        return BankId;
    }

    public String getBankRefCode() {
        return BankRefCode;
    }

    public String getCompletedTime() {
        return CompletedTime;
    }

    public String getHMAC() {
        return HMAC;
    }

    public String getID() {
        return ID;
    }

    public String getLedger() {
        return Ledger;
    }

    public String getLoginAccNo() {
        return LoginAccNo;
    }

    public String getMerchantTxnRef() {
        return MerchantTxnRef;
    }

    public String getNetsTxnRef() {
        return NetsTxnRef;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public String getReceivedS2SResponseTime() {
        return ReceivedS2SResponseTime;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getSentRequestTime() {
        return SentRequestTime;
    }

    public String getSettlementDate() {
        return SettlementDate;
    }

    public String getStatus() {
        return Status;
    }

    public String getSubmittedTime() {
        return SubmittedTime;
    }

    /**
     * Setters assign the argument directly, so passing null clears a field and its getter then
     * returns null.
     */
    public void setAccountNo(String AccountNo) {
        this.AccountNo = AccountNo;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public void setBankId(String BankId) {
        this.BankId = BankId;
    }

    public void setBankRefCode(String BankRefCode) {
        this.BankRefCode = BankRefCode;
    }

    public void setCompletedTime(String CompletedTime) {
        this.CompletedTime = CompletedTime;
    }

    public void setHMAC(String HMAC) {
        this.HMAC = HMAC;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLedger(String Ledger) {
        this.Ledger = Ledger;
    }

    public void setLoginAccNo(String LoginAccNo) {
        this.LoginAccNo = LoginAccNo;
    }

    public void setMerchantTxnRef(String MerchantTxnRef) {
        this.MerchantTxnRef = MerchantTxnRef;
    }

    public void setNetsTxnRef(String NetsTxnRef) {
        this.NetsTxnRef = NetsTxnRef;
    }

    public void setPaymentMode(String PaymentMode) {
        this.PaymentMode = PaymentMode;
    }

    public void setReceivedS2SResponseTime(String ReceivedS2SResponseTime) {
        this.ReceivedS2SResponseTime = ReceivedS2SResponseTime;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public void setSentRequestTime(String SentRequestTime) {
        this.SentRequestTime = SentRequestTime;
    }

    public void setSettlementDate(String SettlementDate) {
        this.SettlementDate = SettlementDate;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public void setSubmittedTime(String SubmittedTime) {
        this.SubmittedTime = SubmittedTime;
    }
}
