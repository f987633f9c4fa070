/*
 * Reply listing the user's watchlists; the list starts empty and its getter returns that same
 * list, not a copy.
 */
package com.brivibex.poems.watchlistgetgroups;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's watchlists.
 */
public class WatchlistGetGroupsResponse extends BaseResponse {

    private List<WatchlistDataList> watchlistDataList = new ArrayList<WatchlistDataList>();

    public List<WatchlistDataList> getWatchlistDataList() {
        return watchlistDataList;
    }
}
