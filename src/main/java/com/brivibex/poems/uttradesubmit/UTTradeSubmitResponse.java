package com.brivibex.poems.uttradesubmit;

import com.brivibex.json.BaseResponse;

/**
 * Result of a unit trust order submission; the code and message of BaseResponse tell.
 */
public class UTTradeSubmitResponse extends BaseResponse {
}
