package com.brivibex.poems.newscontent;

/**
 * Query values for one request. Every field stays null until set, and the setters store what they
 * are given without checks.
 */
public class NewsContentRequest {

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

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setNewsID(String newsID) {
        this.newsID = newsID;
    }
}
