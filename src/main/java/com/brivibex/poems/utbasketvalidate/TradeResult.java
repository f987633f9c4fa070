package com.brivibex.poems.utbasketvalidate;

/**
 * Result of validating one basket order; nothing in it is read yet.
 */
public class TradeResult {
}
