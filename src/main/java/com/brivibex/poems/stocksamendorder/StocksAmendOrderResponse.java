package com.brivibex.poems.stocksamendorder;

import com.brivibex.json.BaseResponse;

/**
 * Result of a stock order amendment.
 */
public class StocksAmendOrderResponse extends BaseResponse {
}
