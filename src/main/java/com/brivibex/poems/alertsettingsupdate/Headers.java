package com.brivibex.poems.alertsettingsupdate;

/**
 * Header values for one request of this package only. A distinct type from the Headers classes of
 * the other packages.
 * The acknowledgement request sends only form values, so nothing is read from it.
 */
public class Headers {
}
