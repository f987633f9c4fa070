package com.brivibex.poems.poemstokenparticularupdatesubmit;

import com.brivibex.json.BaseResponse;

/**
 * Result of a particulars update; it carries only the common fields.
 */
public class PoemsTokenParticularUpdateSubmitResponse extends BaseResponse {
}
