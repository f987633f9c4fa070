/*
 * Extends BaseResponse with three string values read back after a call: a logout address, a
 * timeout and a main address. Each stays null until its setter runs.
 */
package com.brivibex.poems.fxliveconversionliveledger;

import com.brivibex.json.BaseResponse;

public class FXLiveConversionLiveLedgerResponse extends BaseResponse {

    private String logoutURL;

    /**
     * Held as text, so a caller must parse it before any arithmetic; nothing here checks that it
     * is numeric.
     */
    private String timeoutMin;

    private String url;

    public String getLogoutURL() {
        return logoutURL;
    }

    public String getTimeoutMin() {
        return timeoutMin;
    }

    public String getUrl() {
        return url;
    }

    public void setLogoutURL(String logoutURL) {
        this.logoutURL = logoutURL;
    }

    public void setTimeoutMin(String timeoutMin) {
        this.timeoutMin = timeoutMin;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
