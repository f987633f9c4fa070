package com.brivibex.poems.utnewscontent;

import com.brivibex.json.BaseResponse;

/**
 * Reply of the unit trust article call; only the common fields are read.
 */
public class UTNewsContentResponse extends BaseResponse {
}
