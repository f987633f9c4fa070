/*
 * Adds an fId string and a pmpTopic string, each with plain accessors and null until set, to the
 * fields inherited from BaseResponse.
 */
package com.brivibex.poems.tradesummary;

import com.brivibex.json.BaseResponse;

public class TradeSummaryResponse extends BaseResponse {

    private String fId;
    private String pmpTopic;

    public String getFId() {
        return fId;
    }

    public void setFId(String fId) {
        this.fId = fId;
    }

    public String getPmpTopic() {
        return pmpTopic;
    }

    public void setPmpTopic(String pmpTopic) {
        this.pmpTopic = pmpTopic;
    }

}
