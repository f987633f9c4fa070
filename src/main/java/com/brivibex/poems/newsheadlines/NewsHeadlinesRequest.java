package com.brivibex.poems.newsheadlines;

/**
 * Query values for one request. Every field stays null until set, and the setters store what they
 * are given without checks.
 */
public class NewsHeadlinesRequest {

    private String osVersion_Query;
    private Integer language_Query;
    private String search;

    public String getOsVersion_Query() {
        return osVersion_Query;
    }

    public Integer getLanguage_Query() {
        return language_Query;
    }

    public String getSearch() {
        return search;
    }

    public void setOsVersion_Query(String osVersion_Query) {
        this.osVersion_Query = osVersion_Query;
    }

    public void setLanguage_Query(Integer language_Query) {
        this.language_Query = language_Query;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
