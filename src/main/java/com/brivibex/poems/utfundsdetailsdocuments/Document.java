/*
 * A fund document record whose title and link can be set, while its date has only a getter and
 * stays as text.
 */
package com.brivibex.poems.utfundsdetailsdocuments;

/**
 * One fund document: title, link and date.
 */
public class Document {
    private String title;
    private String url;
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }
}
