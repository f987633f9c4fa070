/*
 * Wraps one Data summary of this package; the getter returns null when no summary was filled in.
 */
package com.brivibex.poems.ftportfolioaccountdetail;

import com.brivibex.json.BaseResponse;

public class FTPortfolioAccountDetailResponse extends BaseResponse {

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
