package com.brivibex.poems.poemstokenparticularupdatesubmit;

/**
 * Header values of the particulars update: the new number and email, the auth token and the OTP.
 */
public class Headers {

    private String handPhNumber;
    private String email;
    private String authToken;
    private String otp;

    public String getHandPhNumber() {
        return handPhNumber;
    }

    public void setHandPhNumber(String handPhNumber) {
        this.handPhNumber = handPhNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}
