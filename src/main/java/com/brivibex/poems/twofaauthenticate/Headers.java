/*
 * Holds the six values sent for one 2FA authentication, each null until set. The first three match
 * those of the out-of-band OTP headers; type, twoFAData and challenge exist only here.
 */
package com.brivibex.poems.twofaauthenticate;

/**
 * Header values of the 2FA authentication: the user, the device, and the code with its challenge.
 */
public class Headers {

    private String nafUserName;
    private String twoFADeviceId;
    private String spid;
    /**
     * Free text; no set of allowed values is checked here.
     */
    private String type;
    /**
     * Stored as given, with no length or format check.
     */
    private String twoFAData;
    /**
     * TwoFAOutOfBoundResponse also returns a String named challenge.
     */
    private String challenge;

    public String getNafUserName() {
        return nafUserName;
    }

    public void setNafUserName(String nafUserName) {
        this.nafUserName = nafUserName;
    }

    public String getTwoFADeviceId() {
        return twoFADeviceId;
    }

    public void setTwoFADeviceId(String twoFADeviceId) {
        this.twoFADeviceId = twoFADeviceId;
    }

    public String getSpid() {
        return spid;
    }

    public void setSpid(String spid) {
        this.spid = spid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTwoFAData() {
        return twoFAData;
    }

    public void setTwoFAData(String twoFAData) {
        this.twoFAData = twoFAData;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }
}
