package com.brivibex.poems.paynowbuildtransaction;

/**
 * Header values of a PayNow transaction request; none are sent.
 */
public class Headers {
}
