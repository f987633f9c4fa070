/*
 * Response type for the authenticate call that adds no members, so all of its state comes from
 * BaseResponse.
 */
package com.brivibex.poems.outstandingapprovalauthenticate;

import com.brivibex.json.BaseResponse;

public class OutstandingApprovalAuthenticateResponse extends BaseResponse {
}
