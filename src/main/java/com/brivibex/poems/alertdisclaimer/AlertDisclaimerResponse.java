package com.brivibex.poems.alertdisclaimer;

import com.brivibex.json.BaseResponse;

/**
 * Reply of the alert disclaimer call: the disclaimer text, null when the server sends none.
 */
public class AlertDisclaimerResponse extends BaseResponse {

    private String disclaimer;

    public String getDisclaimer() {
        return disclaimer;
    }
}
