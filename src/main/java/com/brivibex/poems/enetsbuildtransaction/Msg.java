package com.brivibex.poems.enetsbuildtransaction;

/**
 * Twenty string fields, each null until set. No field is parsed, trimmed or range checked here, so
 * every value is passed on exactly as stored.
 */
public class Msg {

    private String supMsg;
    /**
     * Kept as text, with no numeric or currency check. It is separate from amount in
     * ENetsBuildTransactionRequest, and nothing here copies one into the other.
     */
    private String txnAmount;
    /**
     * A plain string with no address format check.
     */
    private String ipAddress;
    private String tid;
    /**
     * clientType, mobileOs, language and paymentType are free strings. Nothing here limits them to
     * a fixed set.
     */
    private String clientType;
    /**
     * s2sTxnEndURL and s2sTxnEndURLParam are separate fields, as are b2sTxnEndURL and
     * b2sTxnEndURLParam. Setting a URL leaves its param unchanged.
     */
    private String s2sTxnEndURL;
    /**
     * Shares its name with merchantTxnRef in ENetsB2STransactionResponse, but nothing here links
     * the two values.
     */
    private String merchantTxnRef;
    private String language;
    private String paymentType;
    private String b2sTxnEndURLParam;
    private String s2sTxnEndURLParam;
    private String mobileOs;
    private String b2sTxnEndURL;
    /**
     * netsMidIndicator and netsMid are set independently. Changing one does not touch the other.
     */
    private String netsMidIndicator;
    /**
     * merchantTimeZone and merchantTxnDtm are separate strings. No date parsing or zone conversion
     * happens here.
     */
    private String merchantTimeZone;
    private String merchantTxnDtm;
    private String netsMid;
    /**
     * currencyCode, submissionMode and paymentMode are stored as given, with no check on length or
     * allowed values.
     */
    private String currencyCode;
    private String submissionMode;
    private String paymentMode;

    /**
     * 
     * @return
     *     The b2sTxnEndURL
     */
    public String getB2sTxnEndURL() {
        return b2sTxnEndURL;
    }

    /**
     * 
     * @return
     *     The b2sTxnEndURLParam
     */
    public String getB2sTxnEndURLParam() {
        return b2sTxnEndURLParam;
    }

    /**
     * 
     * @return
     *     The clientType
     */
    public String getClientType() {
        return clientType;
    }

    /**
     * 
     * @return
     *     The currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * 
     * @return
     *     The ipAddress
     */
    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * 
     * @return
     *     The language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * 
     * @return
     *     The merchantTimeZone
     */
    public String getMerchantTimeZone() {
        return merchantTimeZone;
    }

    /**
     * 
     * @return
     *     The merchantTxnDtm
     */
    public String getMerchantTxnDtm() {
        return merchantTxnDtm;
    }

    /**
     * 
     * @return
     *     The merchantTxnRef
     */
    public String getMerchantTxnRef() {
        return merchantTxnRef;
    }

    /**
     * 
     * @return
     *     The mobileOs
     */
    public String getMobileOs() {
        return mobileOs;
    }

    /**
     * 
     * @return
     *     The netsMid
     */
    public String getNetsMid() {
        return netsMid;
    }

    /**
     * 
     * @return
     *     The netsMidIndicator
     */
    public String getNetsMidIndicator() {
        return netsMidIndicator;
    }

    /**
     * 
     * @return
     *     The paymentMode
     */
    public String getPaymentMode() {
        return paymentMode;
    }

    /**
     * 
     * @return
     *     The paymentType
     */
    public String getPaymentType() {
        return paymentType;
    }

    /**
     * 
     * @return
     *     The s2sTxnEndURL
     */
    public String getS2sTxnEndURL() {
        return s2sTxnEndURL;
    }

    /**
     * 
     * @return
     *     The s2sTxnEndURLParam
     */
    public String getS2sTxnEndURLParam() {
        return s2sTxnEndURLParam;
    }

    /**
     * 
     * @return
     *     The submissionMode
     */
    public String getSubmissionMode() {
        return submissionMode;
    }

    /**
     * 
     * @return
     *     The supMsg
     */
    public String getSupMsg() {
        return supMsg;
    }

    /**
     * 
     * @return
     *     The tid
     */
    public String getTid() {
        return tid;
    }

    /**
     * 
     * @return
     *     The txnAmount
     */
    public String getTxnAmount() {
        return txnAmount;
    }

    /**
     * 
     * @param b2sTxnEndURL
     *     The b2sTxnEndURL
     */
    public void setB2sTxnEndURL(String b2sTxnEndURL) {
        this.b2sTxnEndURL = b2sTxnEndURL;
    }

    /**
     * 
     * @param b2sTxnEndURLParam
     *     The b2sTxnEndURLParam
     */
    public void setB2sTxnEndURLParam(String b2sTxnEndURLParam) {
        this.b2sTxnEndURLParam = b2sTxnEndURLParam;
    }

    /**
     * 
     * @param clientType
     *     The clientType
     */
    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    /**
     * 
     * @param currencyCode
     *     The currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * 
     * @param ipAddress
     *     The ipAddress
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    /**
     * 
     * @param language
     *     The language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * 
     * @param merchantTimeZone
     *     The merchantTimeZone
     */
    public void setMerchantTimeZone(String merchantTimeZone) {
        this.merchantTimeZone = merchantTimeZone;
    }

    /**
     * 
     * @param merchantTxnDtm
     *     The merchantTxnDtm
     */
    public void setMerchantTxnDtm(String merchantTxnDtm) {
        this.merchantTxnDtm = merchantTxnDtm;
    }

    /**
     * 
     * @param merchantTxnRef
     *     The merchantTxnRef
     */
    public void setMerchantTxnRef(String merchantTxnRef) {
        this.merchantTxnRef = merchantTxnRef;
    }

    /**
     * 
     * @param mobileOs
     *     The mobileOs
     */
    public void setMobileOs(String mobileOs) {
        this.mobileOs = mobileOs;
    }

    /**
     * 
     * @param netsMid
     *     The netsMid
     */
    public void setNetsMid(String netsMid) {
        this.netsMid = netsMid;
    }

    /**
     * 
     * @param netsMidIndicator
     *     The netsMidIndicator
     */
    public void setNetsMidIndicator(String netsMidIndicator) {
        this.netsMidIndicator = netsMidIndicator;
    }

    /**
     * 
     * @param paymentMode
     *     The paymentMode
     */
    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    /**
     * 
     * @param paymentType
     *     The paymentType
     */
    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * 
     * @param s2sTxnEndURL
     *     The s2sTxnEndURL
     */
    public void setS2sTxnEndURL(String s2sTxnEndURL) {
        this.s2sTxnEndURL = s2sTxnEndURL;
    }

    /**
     * 
     * @param s2sTxnEndURLParam
     *     The s2sTxnEndURLParam
     */
    public void setS2sTxnEndURLParam(String s2sTxnEndURLParam) {
        this.s2sTxnEndURLParam = s2sTxnEndURLParam;
    }

    /**
     * 
     * @param submissionMode
     *     The submissionMode
     */
    public void setSubmissionMode(String submissionMode) {
        this.submissionMode = submissionMode;
    }

    /**
     * 
     * @param supMsg
     *     The supMsg
     */
    public void setSupMsg(String supMsg) {
        this.supMsg = supMsg;
    }

    /**
     * 
     * @param tid
     *     The tid
     */
    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * 
     * @param txnAmount
     *     The txnAmount
     */
    public void setTxnAmount(String txnAmount) {
        this.txnAmount = txnAmount;
    }

}
