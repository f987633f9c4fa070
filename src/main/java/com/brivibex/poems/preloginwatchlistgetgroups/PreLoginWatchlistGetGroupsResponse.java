/*
 * Gives the group list through one getter. The list starts empty, not null, and is returned
 * uncopied.
 */
package com.brivibex.poems.preloginwatchlistgetgroups;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The pre-login watchlist groups.
 */
public class PreLoginWatchlistGetGroupsResponse extends BaseResponse {

    private List<PreloginList> preloginList = new ArrayList<PreloginList>();

    public List<PreloginList> getPreloginList() {
        return preloginList;
    }
}
