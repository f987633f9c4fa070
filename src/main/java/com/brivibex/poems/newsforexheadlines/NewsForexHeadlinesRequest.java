package com.brivibex.poems.newsforexheadlines;

/**
 * Query values for one request. Every field stays null until set, and the setters store what they
 * are given without checks.
 */
public class NewsForexHeadlinesRequest {

    private Headers headers;
    private String search;
    private Integer language;

    public Headers getHeaders() {
        return headers;
    }

    public String getSearch() {
        return search;
    }

    public Integer getLanguage() {
        return language;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }
}
