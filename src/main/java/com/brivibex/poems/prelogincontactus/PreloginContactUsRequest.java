/*
 * Gathers the six values of a pre-login contact-us message, two query values and four message
 * values, in nullable fields with plain getters and setters.
 */
package com.brivibex.poems.prelogincontactus;

/**
 * Contact-us message sent before login, with the sender's name and email.
 */
public class PreloginContactUsRequest {

    private Integer language_Query;
    private String osVersion_Query;
    /**
     * A free string; nothing here limits it to a fixed set of categories.
     */
    private String category;
    /**
     * Stored as given; neither the email format nor an empty string is checked.
     */
    private String email;
    /**
     * Null until setMessage runs; no length limit is applied here.
     */
    private String message;
    private String name;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
