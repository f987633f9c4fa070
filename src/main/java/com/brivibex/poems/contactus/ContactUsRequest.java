/*
 * Holds one contact-us message: language and OS version as query values, plus a category and a
 * free-text message, each stored as set with no length or emptiness check. Language is a boxed
 * Integer, so unlike the int-based requests it can be left null.
 */
package com.brivibex.poems.contactus;

/**
 * Contact-us message sent after login.
 */
public class ContactUsRequest {

    private Integer language_Query;
    private String osVersion_Query;
    private String category;
    private String message;

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
