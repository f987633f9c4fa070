/*
 * Wraps this package's Data rows in a reply. The list starts empty and is returned uncopied.
 */
package com.brivibex.poems.newsforexheadlines;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * FX headlines of one category.
 */
public class NewsForexHeadlinesResponse extends BaseResponse {

    private List<Data> data = new ArrayList<Data>();

    public List<Data> getData() {
        return data;
    }
}
