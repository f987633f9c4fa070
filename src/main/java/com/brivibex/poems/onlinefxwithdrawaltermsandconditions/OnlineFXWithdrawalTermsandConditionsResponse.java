/*
 * Reply whose data is a single string rather than an object, beside the common BaseResponse
 * fields.
 */
package com.brivibex.poems.onlinefxwithdrawaltermsandconditions;

import com.brivibex.json.BaseResponse;

public class OnlineFXWithdrawalTermsandConditionsResponse extends BaseResponse {

    private String data;

    /**
     * 
     * @return
     *     The data
     */
    public String getData() {
        return data;
    }
}
