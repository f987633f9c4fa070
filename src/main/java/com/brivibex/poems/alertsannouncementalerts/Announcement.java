package com.brivibex.poems.alertsannouncementalerts;

/**
 * One announcement row. highlight is a boxed Boolean: unboxing it while unset throws.
 */
public class Announcement {

    private String announcementID;
    private String title;
    private String time;
    private String product;
    private Boolean highlight;

    public String getAnnouncementID() {
        return announcementID;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public String getProduct() {
        return product;
    }

    public Boolean getHighlight() {
        return highlight;
    }
}
