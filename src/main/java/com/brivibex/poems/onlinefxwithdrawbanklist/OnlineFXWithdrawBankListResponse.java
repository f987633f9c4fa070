/*
 * Reply listing Bank entries under the name data. The list starts empty and is returned uncopied.
 */
package com.brivibex.poems.onlinefxwithdrawbanklist;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

public class OnlineFXWithdrawBankListResponse extends BaseResponse {

    private List<Bank> data = new ArrayList<Bank>();

    /**
     * 
     * @return
     *     The data
     */
    public List<Bank> getData() {
        return data;
    }
}
