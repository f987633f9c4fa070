/*
 * Stand-in for the eNETS payment SDK (com.quamera.enets), which no registry serves. Only the
 * members the app calls.
 */
package com.quamera.enets.exceptions;

/**
 * Thrown by PaymentRequestManager.sendPaymentRequest when a payment request lacks its API key,
 * HMAC or transaction message.
 */
public class InvalidPaymentRequestException extends Exception {

    public InvalidPaymentRequestException(String message) {
        super(message);
    }
}
