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

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPublishedTime(String publishedTime) {
        this.publishedTime = publishedTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setContentURI(String contentURI) {
        this.contentURI = contentURI;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }
}
