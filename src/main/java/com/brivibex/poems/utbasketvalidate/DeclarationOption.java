package com.brivibex.poems.utbasketvalidate;

/**
 * One client declaration to accept before a basket submission.
 */
public class DeclarationOption {
    private String title;
    private String desc;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
