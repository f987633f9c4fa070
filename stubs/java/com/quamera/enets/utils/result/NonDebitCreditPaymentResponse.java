/*
 * Stand-in for the eNETS payment SDK (com.quamera.enets), which no registry serves. Only the
 * members the app calls.
 */
package com.quamera.enets.utils.result;

/**
 * A payment made in another application (not by card); the app only logs it.
 */
public class NonDebitCreditPaymentResponse extends PaymentResponse {

    /** The status the paying application reported. */
    public String status;
    /** The paying application. */
    public String app;

    public NonDebitCreditPaymentResponse(String status, String app) {
        this.status = status;
        this.app = app;
    }
}
