/*
 * Wraps the list of news categories in a reply that also carries the common BaseResponse fields.
 */
package com.brivibex.poems.newscategory;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Stock news categories, one tab each.
 */
public class NewsCategoryResponse extends BaseResponse {

    private List<NewsCategory> newsCategory = new ArrayList<NewsCategory>();

    public List<NewsCategory> getNewsCategory() {
        return newsCategory;
    }
}
