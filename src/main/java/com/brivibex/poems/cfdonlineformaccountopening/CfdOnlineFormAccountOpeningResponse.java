/*
 * Extends BaseResponse with a single acctOpeningUrl string, stored and returned unchanged by its
 * setter and getter.
 */
package com.brivibex.poems.cfdonlineformaccountopening;

import com.brivibex.json.BaseResponse;

public class CfdOnlineFormAccountOpeningResponse extends BaseResponse {
    private String acctOpeningUrl;

    public String getAcctOpeningUrl() {
        return this.acctOpeningUrl;
    }

    public void setAcctOpeningUrl(String acctOpeningUrl) {
        this.acctOpeningUrl = acctOpeningUrl;
    }
}
