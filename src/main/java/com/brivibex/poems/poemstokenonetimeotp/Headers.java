package com.brivibex.poems.poemstokenonetimeotp;

/**
 * Header values of the one-time OTP call: where the code is sent.
 */
public class Headers {

    private String email;
    private String handPhNumber;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHandPhNumber() {
        return handPhNumber;
    }

    public void setHandPhNumber(String handPhNumber) {
        this.handPhNumber = handPhNumber;
    }
}
