/*
 * Extends BaseResponse with one extra field, minAmount, held as a String and null until set.
 */
package com.brivibex.poems.sbpsetting;

import com.brivibex.json.BaseResponse;

public class SBPSettingResponse extends BaseResponse{

    private String minAmount;

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }
}
