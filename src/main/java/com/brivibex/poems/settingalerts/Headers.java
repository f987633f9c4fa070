package com.brivibex.poems.settingalerts;

/**
 * Header values for one request of this package only. A distinct type from the Headers classes of
 * the other packages.
 * The settings call sends the notification token as a header.
 */
public class Headers {

    private String notificationToken;

    public String getNotificationToken() {
        return notificationToken;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }
}
