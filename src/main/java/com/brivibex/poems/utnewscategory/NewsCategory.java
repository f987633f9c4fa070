package com.brivibex.poems.utnewscategory;

/**
 * One unit trust news category: the code sent in the headlines path.
 */
public class NewsCategory {

    private String code;

    public String getCode() {
        return code;
    }
}
