package com.brivibex.poems.topmoversgetcounterid;

import com.brivibex.json.BaseResponse;

/**
 * Reply of the counter ID lookup; requests.topmovers.TopMoversCounterResponse adds the counter ID.
 */
public class TopMoversgetCounterIdResponse extends BaseResponse {

}
