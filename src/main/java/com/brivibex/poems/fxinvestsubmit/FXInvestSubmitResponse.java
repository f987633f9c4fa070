package com.brivibex.poems.fxinvestsubmit;

import com.brivibex.json.BaseResponse;

/**
 * Result of an FX conversion submission; the code and message of BaseResponse tell.
 */
public class FXInvestSubmitResponse extends BaseResponse {
}
