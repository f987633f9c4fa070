package com.brivibex.poems.cfdrefreshlimitbalance;

import com.brivibex.json.BaseResponse;

/**
 * Reply to a CFD limit balance refresh; the order screen reads nothing from it beyond BaseResponse.
 */
public class CFDRefreshLimitBalanceResponse extends BaseResponse {
}
