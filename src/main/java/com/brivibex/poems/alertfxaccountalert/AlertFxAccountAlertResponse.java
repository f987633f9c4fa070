package com.brivibex.poems.alertfxaccountalert;

import com.brivibex.json.BaseResponse;

/**
 * FX account alert. Note the lower-case timestamp key, unlike the stock and CFD replies.
 */
public class AlertFxAccountAlertResponse extends BaseResponse {

    private String timestamp;
    private Data data;

    public String getTimestamp() {
        return timestamp;
    }

    public Data getData() {
        return data;
    }
}
