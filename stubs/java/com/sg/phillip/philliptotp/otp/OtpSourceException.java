/*
 * Stand-in for com.sg.phillip.philliptotp.otp.OtpSourceException of the vendor TOTP library, which
 * no registry serves. Written from the app's callers: thrown when no code can be made from the
 * stored key and account.
 */
package com.sg.phillip.philliptotp.otp;

/**
 * A one-time password could not be made from the given key and account.
 */
public class OtpSourceException extends Exception {

    public OtpSourceException(String message) {
        super(message);
    }

    public OtpSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
