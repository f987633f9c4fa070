package com.brivibex.poems.relatednews;

/**
 * One headline. contentURI is the relative path of the article, which the details call takes as
 * its whole path. The pre-login, my news and st/ut headline rows (newsprelogin.NewsHeadline,
 * mynews.NewsHeadline, requests.news.NewsHeadline) are this class too: the pre-login news screen
 * reads the pre-login and related lists as this type.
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
