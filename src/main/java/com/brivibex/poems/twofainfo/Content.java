package com.brivibex.poems.twofainfo;

/**
 * A text with a link, part of a notice.
 */
public class Content {

    private String description;
    private String externalLink;
    private String externalLinkDisplay;

    public String getDescription() {
        return description;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public String getExternalLinkDisplay() {
        return externalLinkDisplay;
    }
}
