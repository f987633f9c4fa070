package com.brivibex.poems.newsforexheadlines;

/**
 * One FX headline. id and categoryID make the FX article path.
 */
public class Data {

    private String id;
    private String categoryID;
    private String title;
    private String publishedTime;

    public String getId() {
        return id;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishedTime() {
        return publishedTime;
    }
}
