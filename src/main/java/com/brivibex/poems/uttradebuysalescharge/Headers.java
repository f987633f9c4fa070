package com.brivibex.poems.uttradebuysalescharge;

/**
 * Header values of a sales charge request.
 */
public class Headers {
    private String invAmount;

    public String getInvAmount() {
        return invAmount;
    }

    public void setInvAmount(String invAmount) {
        this.invAmount = invAmount;
    }
}
