package com.brivibex.poems.alertsannouncementalertsdetails;

import com.brivibex.json.BaseResponse;

/**
 * Details of one announcement or inbox message. content is HTML for announcements and plain text
 * for messages.
 */
public class AlertsAnnouncementAlertsDetailsResponse extends BaseResponse {

    private String title;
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
