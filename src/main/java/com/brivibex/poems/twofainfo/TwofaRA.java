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

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }
}
