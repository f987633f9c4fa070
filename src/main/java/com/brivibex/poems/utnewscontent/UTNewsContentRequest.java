package com.brivibex.poems.utnewscontent;

/**
 * Query values of the ut news content call, read by NewsRequestImpl. Nothing sends that call, so
 * nothing fills them.
 */
public class UTNewsContentRequest {

    private String osVersion_Query;
    private Integer language_Query;
    private String newsID;

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getNewsID() {
        return newsID;
    }
}
