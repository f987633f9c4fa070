package com.brivibex.poems.stockwithdrawalformsubmit;

import com.brivibex.json.BaseResponse;

public class StockWithdrawalFormSubmitResponse extends BaseResponse {
}
