/*
 * Stand-in for the eNETS payment SDK (com.quamera.enets), which no registry serves. Only the
 * members the app calls.
 */
package com.quamera.enets.utils.result;

/**
 * The result of a payment that went through: a DebitCreditPaymentResponse for card payments or a
 * NonDebitCreditPaymentResponse for payments made in another application.
 */
public abstract class PaymentResponse {
}
