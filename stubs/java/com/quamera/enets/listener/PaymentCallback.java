/*
 * Stand-in for the eNETS payment SDK (com.quamera.enets), which no registry serves. Only the
 * members the app calls.
 */
package com.quamera.enets.listener;

import com.quamera.enets.utils.result.NETSError;
import com.quamera.enets.utils.result.PaymentResponse;

/**
 * Receives the outcome of one payment request, on the main thread.
 */
public interface PaymentCallback {

    /**
     * The payment went through; the response is a DebitCreditPaymentResponse or a
     * NonDebitCreditPaymentResponse.
     */
    void onResult(PaymentResponse response);

    /**
     * The payment was not made.
     */
    void onFailure(NETSError error);
}
