/*
 * Declares nothing of its own, so every response field comes from BaseResponse.
 */
package com.brivibex.poems.poemstokenauthenticatetoken;

import com.brivibex.json.BaseResponse;

public class PoemsTokenAuthenticateTokenResponse extends BaseResponse {


}
