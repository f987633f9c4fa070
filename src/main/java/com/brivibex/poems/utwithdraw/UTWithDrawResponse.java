package com.brivibex.poems.utwithdraw;

import com.brivibex.json.BaseResponse;

/**
 * Result of a unit trust order withdrawal or cancellation.
 */
public class UTWithDrawResponse extends BaseResponse {
}
