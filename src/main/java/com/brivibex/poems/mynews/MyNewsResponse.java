package com.brivibex.poems.mynews;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Headlines of the user's own news, filtered by the search word. A JSON null list means no news.
 */
public class MyNewsResponse extends BaseResponse {

    private List<NewsHeadline> newsHeadline = new ArrayList<NewsHeadline>();

    public List<NewsHeadline> getNewsHeadline() {
        return newsHeadline;
    }
}
