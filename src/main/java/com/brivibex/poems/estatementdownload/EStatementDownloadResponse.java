/*
 * Returns the downloaded statement as one String, so the whole payload sits in memory at once.
 */
package com.brivibex.poems.estatementdownload;

import com.brivibex.json.BaseResponse;

public class EStatementDownloadResponse extends BaseResponse {

    private String buffer;

    /**
     * 
     * @return
     *     The buffer
     */
    public String getBuffer() {
        return buffer;
    }
}
