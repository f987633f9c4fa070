package com.brivibex.poems.alertsannouncementalerts;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Announcement alerts of one product, with the server time stamp to send on the next request.
 */
public class AlertsAnnouncementAlertsResponse extends BaseResponse {

    private String timeStamp;
    private List<Announcement> announcements = new ArrayList<Announcement>();

    public String getTimeStamp() {
        return timeStamp;
    }

    public List<Announcement> getAnnouncements() {
        return announcements;
    }
}
