package com.brivibex.poems.fxinvestaccess;

import com.brivibex.json.BaseResponse;

/**
 * Whether the account may use FX invest; the code and message of BaseResponse tell.
 */
public class FXInvestAccessResponse extends BaseResponse {
}
