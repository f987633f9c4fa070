/*
 * Adds one text value to the common response status; getData returns null when none was filled in.
 */
package com.brivibex.poems.onlinewithdrawalform;

import com.brivibex.json.BaseResponse;

public class OnlineWithdrawalFormResponse extends BaseResponse {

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
