package com.brivibex.poems.newscategory;

/**
 * One stock news category: the code sent in the headlines path and the tab title.
 */
public class NewsCategory {

    private String code;
    private String description;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
