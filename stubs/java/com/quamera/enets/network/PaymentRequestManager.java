/*
 * Stand-in for the eNETS payment SDK (com.quamera.enets), which no registry serves. Only the
 * members the app calls.
 *
 * The real SDK opens the eNETS payment pages and takes the client's card payment. This stand-in
 * takes no payment: every request is answered as not paid (PaymentCallback.onFailure). Only a
 * test may make it report a payment, by calling completeNextPaymentForTest before the request;
 * nothing in the app calls that method.
 */
package com.quamera.enets.network;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.quamera.enets.exceptions.InvalidPaymentRequestException;
import com.quamera.enets.listener.PaymentCallback;
import com.quamera.enets.logger.CommonLogger;
import com.quamera.enets.utils.CommonUtils;
import com.quamera.enets.utils.result.ErrorCodeHandler;
import com.quamera.enets.utils.result.NETSError;
import com.quamera.enets.utils.result.PaymentResponse;

/**
 * Sends payment requests built by the merchant's server (API key, HMAC and transaction message)
 * and reports their outcome to a PaymentCallback on the main thread.
 */
public final class PaymentRequestManager {

    private static final String LOG_TAG = "PaymentRequestManager";

    private static PaymentRequestManager sSharedInstance;

    /**
     * The outcome a test set for the next request; null answers the request as not paid.
     */
    private static PaymentResponse sNextTestPayment;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private PaymentRequestManager() {
    }

    /**
     * @return the one manager of the application
     */
    public static synchronized PaymentRequestManager getSharedInstance() {
        if (sSharedInstance == null) {
            sSharedInstance = new PaymentRequestManager();
        }
        return sSharedInstance;
    }

    /**
     * Test hook: makes the next payment request report the given response as paid. Nothing in the
     * app calls it; without it every request is answered as not paid.
     */
    public static synchronized void completeNextPaymentForTest(PaymentResponse response) {
        sNextTestPayment = response;
    }

    /**
     * Sends one payment request. The outcome reaches the callback on the main thread: onResult
     * when the payment went through, onFailure otherwise.
     *
     * @param apiKey   the merchant's API key, from the server's transaction request
     * @param hmac     the HMAC of the transaction message
     * @param txnReq   the transaction message (JSON)
     * @param callback receives the outcome
     * @param activity the activity the payment pages would be shown over
     * @throws InvalidPaymentRequestException when a value is missing
     */
    public void sendPaymentRequest(String apiKey, String hmac, String txnReq, final PaymentCallback callback,
                                   AppCompatActivity activity) throws InvalidPaymentRequestException {
        if (CommonUtils.isNullOrEmpty(apiKey) || CommonUtils.isNullOrEmpty(hmac) || CommonUtils.isNullOrEmpty(txnReq)) {
            throw new InvalidPaymentRequestException("The API key, HMAC and transaction message are required");
        }
        final PaymentResponse payment;
        synchronized (PaymentRequestManager.class) {
            payment = sNextTestPayment;
            sNextTestPayment = null;
        }
        if (payment != null) {
            CommonLogger.a(LOG_TAG, "Payment completed by the test hook");
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(payment);
                }
            });
            return;
        }
        CommonLogger.a(LOG_TAG, "No payment service: the request is answered as not paid");
        String responseCode = ErrorCodeHandler.processNetsPayErrorCodes(null);
        final NETSError error = ErrorCodeHandler.getResponseCode(responseCode, ErrorCodeHandler.processActionCode(responseCode));
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
            }
        });
    }
}
