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

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Boolean getDeviceOpt() {
        return deviceOpt;
    }
}
