package com.brivibex.poems.cfdtradeinfo;

/**
 * One trade action offered for a CFD counter; value is its numeric code as text.
 */
public class Action {
    private String value;

    public String getValue() {
        return value;
    }
}
