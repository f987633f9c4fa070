package com.brivibex.poems.newsprelogin;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Headlines shown before login. A JSON null list means no news.
 */
public class NewsPreloginResponse extends BaseResponse {

    private List<NewsHeadline> newsHeadline = new ArrayList<NewsHeadline>();

    public List<NewsHeadline> getNewsHeadline() {
        return newsHeadline;
    }
}
