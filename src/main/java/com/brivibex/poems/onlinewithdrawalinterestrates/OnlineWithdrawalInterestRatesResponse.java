package com.brivibex.poems.onlinewithdrawalinterestrates;

import com.brivibex.json.BaseResponse;

public class OnlineWithdrawalInterestRatesResponse extends BaseResponse {
}
