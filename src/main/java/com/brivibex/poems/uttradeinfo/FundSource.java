package com.brivibex.poems.uttradeinfo;

/**
 * One fund source (cash, CPF, SRS...): text is shown, value is sent.
 */
public class FundSource {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }
}
