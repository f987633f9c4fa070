/*
 * Wraps the news category list on top of the common BaseResponse fields.
 */
package com.brivibex.poems.utnewscategory;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Unit trust news categories, one tab each.
 */
public class UTNewsCategoryResponse extends BaseResponse {

    /**
     * Starts as an empty list rather than null, so callers can loop over it without a null check.
     */
    private List<NewsCategory> newsCategory = new ArrayList<NewsCategory>();

    public List<NewsCategory> getNewsCategory() {
        return newsCategory;
    }
}
