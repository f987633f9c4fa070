/*
 * Extends BaseResponse with six settable values: giroURL, message, status and title as strings,
 * plus two Boolean flags, passwordRequire and twoFARequire.
 */
package com.brivibex.poems.sbpsubscribe;

import com.brivibex.json.BaseResponse;

public class SBPSubscribeResponse extends BaseResponse{

    private String giroURL;
    private String message;
    /**
     * Boxed Boolean with three states (null, true, false); unboxing it while it is null, for
     * example in a plain if test, throws NullPointerException.
     */
    private Boolean passwordRequire;
    /**
     * A plain String rather than an enum, so nothing here limits its values and comparisons must
     * match the exact text.
     */
    private String status;
    private String title;
    private Boolean twoFARequire;


    public String getGiroURL() {
        return giroURL;
    }

    public void setGiroURL(String giroURL) {
        this.giroURL = giroURL;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getPasswordRequire() {
        return passwordRequire;
    }

    public void setPasswordRequire(Boolean passwordRequire) {
        this.passwordRequire = passwordRequire;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Same three-state rule as passwordRequire: check for null before unboxing.
     */
    public Boolean getTwoFARequire() {
        return twoFARequire;
    }

    public void setTwoFARequire(Boolean twoFARequire) {
        this.twoFARequire = twoFARequire;
    }
}
