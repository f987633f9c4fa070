/*
 * Reply wrapping one Data payload. With no setter, data stays null unless it is filled from
 * outside the class.
 */
package com.brivibex.poems.onlinefxwithdrawalledger;

import com.brivibex.json.BaseResponse;

public class OnlineFXWithdrawalLedgerResponse extends BaseResponse {

    private Data data;

    /**
     * 
     * @return
     *     The data
     */
    public Data getData() {
        return data;
    }
}
