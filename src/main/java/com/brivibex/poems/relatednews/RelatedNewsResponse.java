/*
 * Read-only wrapper of the headline list returned for one counter.
 */
package com.brivibex.poems.relatednews;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Headlines related to one counter.
 */
public class RelatedNewsResponse extends BaseResponse {

    /**
     * Starts empty, so a reply without headlines reads as an empty list rather than null.
     */
    private List<NewsHeadline> newsHeadline = new ArrayList<NewsHeadline>();

    public List<NewsHeadline> getNewsHeadline() {
        return newsHeadline;
    }
}
