package com.brivibex.poems.uttradeswitchinsalescharge;

/**
 * Header values of a switch sales charge request.
 */
public class Headers {
    private String sOUnit;

    public String getSOUnit() {
        return sOUnit;
    }

    public void setSOUnit(String sOUnit) {
        this.sOUnit = sOUnit;
    }
}
