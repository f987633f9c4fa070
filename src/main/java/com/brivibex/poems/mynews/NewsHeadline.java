package com.brivibex.poems.mynews;

/**
 * One headline. contentURI is the relative path of the article, which the details call takes as
 * its whole path.
 */
public class NewsHeadline {

    private String title;
    private String source;
    private String publishedTime;
    private String description;
    private String contentURI;
    private String logoURL;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getPublishedTime() {
        return publishedTime;
    }

    public String getDescription() {
        return description;
    }

    public String getContentURI() {
        return contentURI;
    }

    public String getLogoURL() {
        return logoURL;
    }
}
