package com.brivibex.poems.onlinewithdrawalinterestrates;

import com.brivibex.json.BaseResponse;

/**
 * The answer of GET NFX/onlinewithdrawal/interestrate. The withdrawal screen reads nothing from it
 * beyond the common status and message of BaseResponse.
 */
public class OnlineWithdrawalInterestRatesResponse extends BaseResponse {
}
