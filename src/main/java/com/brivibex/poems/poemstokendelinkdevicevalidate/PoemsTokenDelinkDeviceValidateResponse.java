package com.brivibex.poems.poemstokendelinkdevicevalidate;

import com.brivibex.json.BaseResponse;
import com.brivibex.poems.twofainfo.Content;

/**
 * The auth token for the delink submit and the notice to acknowledge.
 */
public class PoemsTokenDelinkDeviceValidateResponse extends BaseResponse {

    private String authToken;
    private Content content;

    public String getAuthToken() {
        return authToken;
    }

    public Content getContent() {
        return content;
    }
}
