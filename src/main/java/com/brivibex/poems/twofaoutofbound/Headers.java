package com.brivibex.poems.twofaoutofbound;

/**
 * Header values of the out-of-band OTP call: the user and the device the code goes to.
 */
public class Headers {

    private String nafUserName;
    private String twoFADeviceId;
    private String spid;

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
}
