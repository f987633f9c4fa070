package com.brivibex.poems.poemstokendelinkdevicevalidate;

/**
 * Header values for validating a device delink: the token OTP and the 2FA user name.
 */
public class Headers {

    private String otp;
    private String userName;

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
