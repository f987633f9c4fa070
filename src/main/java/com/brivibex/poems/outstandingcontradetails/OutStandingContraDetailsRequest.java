/*
 * Query values that select one outstanding contra by id and account type. Every setter stores its
 * argument unchanged. Until set, the String fields read null and language_Query, a primitive,
 * reads 0.
 */
package com.brivibex.poems.outstandingcontradetails;

/**
 * Query values for the details of one outstanding contra.
 */
public class OutStandingContraDetailsRequest {
    private String osVersion_Query;
    private int language_Query;
    private String id;
    private String accountType;

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public int getLanguage_Query() {
        return language_Query;
    }

    public void setLanguage_Query(int language_Query) {
        this.language_Query = language_Query;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }
}
