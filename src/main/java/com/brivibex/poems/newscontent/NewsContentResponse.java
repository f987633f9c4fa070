package com.brivibex.poems.newscontent;

import com.brivibex.json.BaseResponse;

/**
 * One article. contentType tells HTML (content holds the markup) from PDF (description holds
 * the document address).
 */
public class NewsContentResponse extends BaseResponse {

    private String title;
    private String source;
    private String date;
    private String contentType;
    private String description;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getDate() {
        return date;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }
}
