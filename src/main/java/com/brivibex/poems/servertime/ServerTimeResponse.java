/*
 * Extends BaseResponse with a single sTime string, read and written through getSTime and setSTime,
 * and null until set.
 */
package com.brivibex.poems.servertime;

import com.brivibex.json.BaseResponse;

public class ServerTimeResponse extends BaseResponse{

    private String sTime;

    public String getSTime() {
        return sTime;
    }

    public void setSTime(String sTime) {
        this.sTime = sTime;
    }
}
