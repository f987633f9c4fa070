/*
 * Holds a replacement notification token with the language and OS version; it is
 * UpdateNotificationDeviceRequest without the updateDevice flag.
 */
package com.brivibex.poems.updatenotificationtoken;

/**
 * Replaces the notification token of this device.
 */
public class UpdateNotificationTokenRequest {

    /**
     * Integer, so it is null unless set.
     */
    private Integer language_Query;
    private String osVersion_Query;
    /**
     * Null until set; the class does not reject an empty or null token.
     */
    private String notificationToken;

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public String getNotificationToken() {
        return notificationToken;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }
}
