package com.brivibex.poems.enetsb2stransaction;

import com.brivibex.json.BaseResponse;

/**
 * status and errorCode are plain strings with no fixed set of values here. Both stay null until
 * set.
 */
public class ENetsB2STransactionResponse extends BaseResponse{

    /**
     * Shares its name with merchantTxnRef in Msg, but nothing here links the two values.
     */
    private String merchantTxnRef;
    private String status;
    private String errorCode;

    /**
     * 
     * @return
     *     The errorCode
     */
    public String getErrorCode() {
        return errorCode;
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
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param errorCode
     *     The errorCode
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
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
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
