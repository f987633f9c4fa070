package com.brivibex.poems.stockswithdraworder;

import com.brivibex.json.BaseResponse;

/**
 * Result of a stock order withdrawal.
 */
public class StocksWithdrawOrderResponse extends BaseResponse {
}
