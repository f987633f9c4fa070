/*
 * Carries a notification token and an updateDevice flag along with the language and OS version;
 * UpdateNotificationTokenRequest has the same fields without the flag.
 */
package com.brivibex.poems.updatenotificationdevice;

/**
 * Registers this device's notification token for the account.
 */
public class UpdateNotificationDeviceRequest {

    /**
     * Null until set.
     */
    private Integer language_Query;
    private String osVersion_Query;
    private String notificationToken;
    /**
     * A Boolean, not a boolean, so it has three states: true, false, and null when never set;
     * unboxing null throws a NullPointerException.
     */
    private Boolean updateDevice;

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

    public Boolean getUpdateDevice() {
        return updateDevice;
    }

    public void setUpdateDevice(Boolean updateDevice) {
        this.updateDevice = updateDevice;
    }
}
