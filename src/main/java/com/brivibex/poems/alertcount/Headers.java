package com.brivibex.poems.alertcount;

/**
 * Header values for one request of this package only. A distinct type from the Headers classes of
 * the other packages.
 * The alert count request sends only query values, so nothing is read from it.
 */
public class Headers {
}
