package com.brivibex.poems.newsfxcontent;

import com.brivibex.json.BaseResponse;

/**
 * One FX article, held in data.
 */
public class NewsFxContentResponse extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }
}
