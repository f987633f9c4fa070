package com.brivibex.poems.newsfxcategory;

/**
 * One FX news category. The id ("0", "1", "2") picks the tab.
 */
public class Data {

    private String id;

    public String getId() {
        return id;
    }
}
