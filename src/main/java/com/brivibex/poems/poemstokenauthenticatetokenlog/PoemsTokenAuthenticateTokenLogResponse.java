/*
 * Declares nothing of its own, so all response data comes from BaseResponse.
 */
package com.brivibex.poems.poemstokenauthenticatetokenlog;

import com.brivibex.json.BaseResponse;

public class PoemsTokenAuthenticateTokenLogResponse extends BaseResponse {


}
