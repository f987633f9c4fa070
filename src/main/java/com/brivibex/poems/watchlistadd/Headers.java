package com.brivibex.poems.watchlistadd;

/**
 * Header values of a watchlist add request. The request carries it empty; the session headers are
 * added by the network layer.
 */
public class Headers {
}
