package com.brivibex.poems.poemstokenregisterdevice;

/**
 * Header values of the device registration: the token's first OTP, the one-time OTP, the device and the 2FA user.
 */
public class Headers {

    private String otp;
    private String oneTimeOTP;
    private String deviceName;
    private String userName;

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getOneTimeOTP() {
        return oneTimeOTP;
    }

    public void setOneTimeOTP(String oneTimeOTP) {
        this.oneTimeOTP = oneTimeOTP;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
