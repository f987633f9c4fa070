/*
 * Holds one announcement's title, time and content as strings behind getters only; no field has a
 * setter.
 */
package com.brivibex.poems.preloginannouncementdetails;

import com.brivibex.json.BaseResponse;

/**
 * Details of one pre-login announcement. content is HTML.
 */
public class PreLoginAnnouncementDetailsResponse extends BaseResponse {

    private String title;
    /**
     * Kept as a string; no date parsing is done here.
     */
    private String time;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }
}
