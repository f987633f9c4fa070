package com.brivibex.poems.newssettingupdate;

import com.brivibex.json.BaseResponse;

/**
 * Reply of the news settings update; only the common fields are read.
 */
public class NewsSettingupdateResponse extends BaseResponse {
}
