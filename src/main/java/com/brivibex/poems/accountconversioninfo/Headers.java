package com.brivibex.poems.accountconversioninfo;

/**
 * Header values of an account conversion info request; none are sent.
 */
public class Headers {
}
