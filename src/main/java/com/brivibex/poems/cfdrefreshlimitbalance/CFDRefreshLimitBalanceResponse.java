package com.brivibex.poems.cfdrefreshlimitbalance;

import com.brivibex.json.BaseResponse;

/**
 * Refreshed CFD cash and credit, held as the strings the server sends.
 */
public class CFDRefreshLimitBalanceResponse extends BaseResponse {
    private String availCash;
    private String creditLimit;

    public String getAvailCash() {
        return availCash;
    }

    public void setAvailCash(String availCash) {
        this.availCash = availCash;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }
}
