/*
 * The title and description stay plain text, while each Content entry carries a description and a
 * link; the list starts empty and is returned directly.
 */
package com.brivibex.poems.twofainfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One notice the user acknowledges, with its parts.
 */
public class TwofaRA {

    private String title;
    private String description;
    private List<Content> content = new ArrayList<Content>();

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<Content> getContent() {
        return content;
    }
}
