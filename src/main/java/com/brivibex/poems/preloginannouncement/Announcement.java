package com.brivibex.poems.preloginannouncement;

/**
 * One pre-login announcement as listed on the login screen.
 */
public class Announcement {

    private String announcementID;
    private String title;

    public String getAnnouncementID() {
        return announcementID;
    }

    public String getTitle() {
        return title;
    }
}
