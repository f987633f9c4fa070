/*
 * The list starts empty, so callers can loop over it without a null check when no types were
 * filled in.
 */
package com.brivibex.poems.onlinegetwithdrawaltypes;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class OnlineGetWithdrawalTypesResponse extends BaseResponse {

    private List<WithdrawalType> data = new ArrayList<WithdrawalType>();

    /**
     * 
     * @return
     *     The data
     */
    public List<WithdrawalType> getData() {
        return data;
    }
}
