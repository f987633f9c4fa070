package com.brivibex.poems.utbasketvalidate;

/**
 * Header values of a basket validation; none are sent yet.
 */
public class Headers {
}
