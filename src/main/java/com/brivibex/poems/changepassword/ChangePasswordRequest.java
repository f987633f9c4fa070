/*
 * Holds the headers, language and OS version that a caller sets before the change password call;
 * language is a boxed Integer and headers stays null until set.
 */
package com.brivibex.poems.changepassword;

/**
 * Change password request; the encrypted PIN block travels in the headers.
 */
public class ChangePasswordRequest {

    /**
     * This is the changepassword package's own Headers class, separate from the CFD order Headers,
     * although both hold only encryptedPIN.
     */
    private Headers headers;
    private Integer language;
    private String osVersion;

    public Headers getHeaders() {
        return headers;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public Integer getLanguage() {
        return language;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
