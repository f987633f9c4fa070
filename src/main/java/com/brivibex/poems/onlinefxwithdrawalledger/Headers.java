package com.brivibex.poems.onlinefxwithdrawalledger;

/**
 * Header values of an FX notes remittance request; none are sent.
 */
public class Headers {
}
