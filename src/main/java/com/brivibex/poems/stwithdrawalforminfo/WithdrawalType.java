/*
 * Pairs one currency with the withdrawal types supported for it.
 */
package com.brivibex.poems.stwithdrawalforminfo;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalType {

    private String currency;
    /**
     * The name is singular but the field is a list. It starts empty, so a currency with no types
     * yields an empty list rather than null.
     */
    private List<SupportedWithdrawalType> supportedWithdrawalType = new ArrayList<SupportedWithdrawalType>();

    /**
     * 
     * @return
     *     The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * 
     * @return
     *     The supportedWithdrawalType
     */
    public List<SupportedWithdrawalType> getSupportedWithdrawalType() {
        return supportedWithdrawalType;
    }
}
