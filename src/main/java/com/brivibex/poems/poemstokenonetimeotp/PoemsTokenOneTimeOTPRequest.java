/*
 * Groups the headers, language, OS version, channel type and update flag of a one-time OTP
 * request. Every field is a nullable reference that stays null until its setter runs.
 */
package com.brivibex.poems.poemstokenonetimeotp;

/**
 * One-time OTP request. type picks the channel; updateInfo is 1 when the particulars are being updated.
 */
public class PoemsTokenOneTimeOTPRequest {

    /**
     * This is this package's Headers, holding email and handPhNumber, and not one of the
     * same-named classes in the other token packages.
     */
    private Headers headers;
    private Integer language_Query;
    private String osVersion_Query;
    /**
     * Integer, so an unset type is null, not 0, and nothing here limits the values it may take.
     */
    private Integer type;
    /**
     * Also nullable, so leaving it unset gives null, not 0.
     */
    private Integer updateInfo;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(Integer updateInfo) {
        this.updateInfo = updateInfo;
    }
}
