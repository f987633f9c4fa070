/*
 * Adds one data field to BaseResponse. With no setter, that field stays null unless set by
 * reflection.
 */
package com.brivibex.poems.fxinvestwithdrawaldetails;

import com.brivibex.json.BaseResponse;

/**
 * Details of one online withdrawal.
 */
public class FXInvestWithDrawalDetailsResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }
}
