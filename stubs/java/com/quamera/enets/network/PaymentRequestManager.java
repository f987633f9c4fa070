/*
 * Stand-in for the eNETS payment SDK (com.quamera.enets), which no registry serves. Only the
 * members the app calls.
 *
 * The real SDK opens the eNETS payment pages and takes the client's card payment. This stand-in
 * takes no payment: every request is answered as not paid, with a transaction response of status
 * "1" (failed). Only a test may make it report a payment, by calling completeNextPaymentForTest
 * before the request; nothing in the app calls that method.
 */
package com.quamera.enets.network;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.quamera.enets.exceptions.InvalidPaymentRequestException;
import com.quamera.enets.listener.PaymentCallback;
import com.quamera.enets.logger.CommonLogger;
import com.quamera.enets.utils.CommonUtils;
import com.quamera.enets.utils.result.DebitCreditPaymentResponse;
import com.quamera.enets.utils.result.ErrorCodeHandler;
import com.quamera.enets.utils.result.NETSError;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Random;

/**
 * Sends payment requests built by the merchant's server (API key, HMAC and transaction message)
 * and reports their outcome to a PaymentCallback on the main thread: a DebitCreditPaymentResponse
 * whose transaction response tells whether the payment was made, signed for the merchant's server
 * (the HMAC is Base64 of SHA-256 over the response and the API key, which is also the key id).
 */
public final class PaymentRequestManager {

    private static final String LOG_TAG = "PaymentRequestManager";

    private static PaymentRequestManager sSharedInstance;

    /**
     * Set by a test for the next request; without it the request is answered as not paid.
     */
    private static boolean sNextPaymentPaid;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Random mRandom = new Random();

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
     * Test hook: makes the next payment request report the payment as made. Nothing in the app
     * calls it; without it every request is answered as not paid.
     */
    public static synchronized void completeNextPaymentForTest() {
        sNextPaymentPaid = true;
    }

    /**
     * Sends one payment request. The outcome reaches the callback on the main thread: onResult
     * with the gateway's transaction response, or onFailure when the request cannot be read.
     *
     * @param apiKey   the merchant's API key, from the server's transaction request
     * @param hmac     the HMAC of the transaction message
     * @param txnReq   the transaction message (JSON)
     * @param callback receives the outcome
     * @param activity the activity the payment pages would be shown over
     * @throws InvalidPaymentRequestException when a value is missing
     */
    public void sendPaymentRequest(final String apiKey, String hmac, String txnReq, final PaymentCallback callback,
                                   AppCompatActivity activity) throws InvalidPaymentRequestException {
        if (CommonUtils.isNullOrEmpty(apiKey) || CommonUtils.isNullOrEmpty(hmac) || CommonUtils.isNullOrEmpty(txnReq)) {
            throw new InvalidPaymentRequestException("The API key, HMAC and transaction message are required");
        }
        final boolean paid;
        synchronized (PaymentRequestManager.class) {
            paid = sNextPaymentPaid;
            sNextPaymentPaid = false;
        }
        final String txnResp;
        try {
            JSONObject request = new JSONObject(txnReq).getJSONObject("msg");
            JSONObject msg = new JSONObject();
            msg.put("netsMid", request.optString("netsMid"));
            msg.put("merchantTxnRef", request.getString("merchantTxnRef"));
            msg.put("merchantTxnDtm", request.getString("merchantTxnDtm"));
            msg.put("paymentType", request.optString("paymentType"));
            msg.put("currencyCode", request.getString("currencyCode"));
            msg.put("netsTxnRef", String.format("%020d", Math.abs(mRandom.nextLong()) % 100000000000000000L));
            msg.put("netsTxnDtm", request.getString("merchantTxnDtm"));
            msg.put("netsAmountDeducted", paid ? request.getString("txnAmount") : "0");
            msg.put("netsTxnStatus", paid ? "0" : "1");
            msg.put("stageRespCode", paid ? "0000-00000" : ErrorCodeHandler.processNetsPayErrorCodes(null));
            msg.put("netsTxnMsg", paid ? "Approved" : "No payment was made");
            txnResp = new JSONObject().put("ss", "1").put("msg", msg).toString();
        } catch (JSONException e) {
            CommonLogger.c(LOG_TAG, "The transaction message cannot be read: " + e.getMessage());
            final NETSError error = ErrorCodeHandler.getResponseCode(1, "69004", "1");
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(error);
                }
            });
            return;
        }
        CommonLogger.a(LOG_TAG, paid ? "Payment completed by the test hook" : "No payment service: answered as not paid");
        final DebitCreditPaymentResponse response = new DebitCreditPaymentResponse(txnResp, sign(txnResp, apiKey), apiKey);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(response);
            }
        });
    }

    private static String sign(String text, String key) {
        try {
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256")
                    .digest((text + key).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
