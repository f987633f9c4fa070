/*
 * Extends BaseResponse with a list of FundList entries.
 */
package com.brivibex.poems.rspsearch;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class RSPSearchResponse extends BaseResponse {
    /**
     * Starts as an empty list, so the getter yields null only after setFundList(null); the getter
     * returns this same list, so changes to it change the response.
     */
    private List<FundList> fundList = new ArrayList<>();

    public List<FundList> getFundList() {
        return fundList;
    }

    public void setFundList(List<FundList> fundList) {
        this.fundList = fundList;
    }
}
