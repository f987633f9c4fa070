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

    public void setAnnouncementID(String announcementID) {
        this.announcementID = announcementID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
