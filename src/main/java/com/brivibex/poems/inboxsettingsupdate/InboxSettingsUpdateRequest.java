/*
 * Collects the inputs for one inbox settings update: a setting key with a Boolean value,
 * language_Query, notificationToken, osVersion_Query, messageType, and a Headers object from the
 * same package. Fields start null, and the setters store whatever they are given without
 * validation.
 */
package com.brivibex.poems.inboxsettingsupdate;

import retrofit2.Callback;

public class InboxSettingsUpdateRequest {

    private String settingKey;
    /**
     * Boxed Boolean, so it can stay null when never set; unboxing getSettingValue() into a boolean
     * while it is null throws NullPointerException.
     */
    private Boolean settingValue;
    private Integer language_Query ;
    private String notificationToken ;
    private String osVersion_Query ;
    private String messageType;
    private Headers headers ;

    public Headers getHeaders() {
        return headers;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getNotificationToken() {
        return notificationToken;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public String getSettingKey() {
        return settingKey;
    }

    public Boolean getSettingValue() {
        return settingValue;
    }

    /**
     * Stores the reference, not a copy, so later changes to the passed Headers show through this
     * request.
     */
    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public void setSettingKey(String settingKey) {
        this.settingKey = settingKey;
    }

    public void setSettingValue(Boolean settingValue) {
        this.settingValue = settingValue;
    }

    public <T> void sendRequest(InboxSettingsUpdateRequest request, Callback<T> callback) {
    }
}
