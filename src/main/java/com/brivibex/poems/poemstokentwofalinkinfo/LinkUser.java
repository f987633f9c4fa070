package com.brivibex.poems.poemstokentwofalinkinfo;

/**
 * One 2FA user linked to the account, with the device it is paired to.
 */
public class LinkUser {

    private String twoFAUserName;
    private String deviceID;
    private String deviceName;
    private Boolean deviceOpt;

    public String getTwoFAUserName() {
        return twoFAUserName;
    }

    public void setTwoFAUserName(String twoFAUserName) {
        this.twoFAUserName = twoFAUserName;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Boolean getDeviceOpt() {
        return deviceOpt;
    }

    public void setDeviceOpt(Boolean deviceOpt) {
        this.deviceOpt = deviceOpt;
    }
}
