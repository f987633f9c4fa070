package com.brivibex.poems.newsfxcontent;

/**
 * Title, time and plain-text body of one FX article.
 */
public class Data {

    private String title;
    private String publishedTime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getPublishedTime() {
        return publishedTime;
    }

    public String getContent() {
        return content;
    }
}
