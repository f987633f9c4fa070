/*
 * Carries one status string. Compare it with equals, since == tests identity, not text.
 */
package com.brivibex.poems.estatementsubmitcode;

import com.brivibex.json.BaseResponse;

public class EStatementSubmitCodeResponse extends BaseResponse {

    private String status;

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }
}
