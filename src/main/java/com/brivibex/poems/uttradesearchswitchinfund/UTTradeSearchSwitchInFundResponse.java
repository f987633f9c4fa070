package com.brivibex.poems.uttradesearchswitchinfund;

import com.brivibex.json.BaseResponse;

/**
 * Funds a holding may be switched into.
 */
public class UTTradeSearchSwitchInFundResponse extends BaseResponse {
}
