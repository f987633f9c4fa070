/*
 * Holds this package's category Data rows. The list starts empty, and the getter returns it
 * uncopied.
 */
package com.brivibex.poems.newsfxcategory;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * FX news categories, one tab each.
 */
public class NewsFxCategoryResponse extends BaseResponse {

    private List<Data> data = new ArrayList<Data>();

    public List<Data> getData() {
        return data;
    }
}
