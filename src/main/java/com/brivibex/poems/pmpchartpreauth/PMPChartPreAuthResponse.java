package com.brivibex.poems.pmpchartpreauth;

import com.brivibex.json.BaseResponse;

/**
 * Chart authorisation of a counter: the auth code for the chart feed and where its history and
 * live bars are streamed.
 */
public class PMPChartPreAuthResponse extends BaseResponse {

    private String authCode;
    private ContractInfo contractInfo;

    public String getAuthCode() {
        return authCode;
    }

    public ContractInfo getContractInfo() {
        return contractInfo;
    }
}
