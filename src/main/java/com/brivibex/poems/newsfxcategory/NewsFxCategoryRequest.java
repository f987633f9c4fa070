package com.brivibex.poems.newsfxcategory;

/**
 * Query values for one request. Every field stays null until set, and the setters store what they
 * are given without checks.
 */
public class NewsFxCategoryRequest {

    private Headers headers;
    private Integer language;

    public Headers getHeaders() {
        return headers;
    }

    public Integer getLanguage() {
        return language;
    }

    public void setHeaders(Headers headers) {
        this.headers = headers;
    }

    public void setLanguage(Integer language) {
        this.language = language;
    }
}
