/*
 * Offers the announcement list read-only through one getter, over a list that starts empty rather
 * than null.
 */
package com.brivibex.poems.preloginannouncement;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The pre-login announcements, in display order.
 */
public class PreLoginAnnouncementResponse extends BaseResponse {

    private List<Announcement> announcements = new ArrayList<Announcement>();

    /**
     * Returns the live list, not a copy.
     */
    public List<Announcement> getAnnouncements() {
        return announcements;
    }
}
