package com.brivibex.poems.utbasketadd;

/**
 * Header values of a basket request; none are sent yet.
 */
public class Headers {
}
