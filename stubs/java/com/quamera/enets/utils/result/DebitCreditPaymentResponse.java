/*
 * Stand-in for the eNETS payment SDK (com.quamera.enets), which no registry serves. Only the
 * members the app calls.
 */
package com.quamera.enets.utils.result;

/**
 * A debit or credit card payment that went through. The app forwards the three values to its
 * server (POST global/enets/processB2STxnRes), which checks the HMAC of the transaction response.
 */
public class DebitCreditPaymentResponse extends PaymentResponse {

    /** The transaction response message (JSON) of the gateway. */
    public String txnResp;
    /** The HMAC of txnResp. */
    public String hmac;
    /** The id of the key the HMAC was made with. */
    public String keyId;

    public DebitCreditPaymentResponse(String txnResp, String hmac, String keyId) {
        this.txnResp = txnResp;
        this.hmac = hmac;
        this.keyId = keyId;
    }
}
