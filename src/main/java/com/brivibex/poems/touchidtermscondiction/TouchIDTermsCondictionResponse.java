package com.brivibex.poems.touchidtermscondiction;

import com.brivibex.json.BaseResponse;

/**
 * The touch id terms and conditions.
 */
public class TouchIDTermsCondictionResponse extends BaseResponse {

    private String disclaimer;

    public String getDisclaimer() {
        return disclaimer;
    }
}
