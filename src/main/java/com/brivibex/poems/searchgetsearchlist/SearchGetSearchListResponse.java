/*
 * Carries the counters found by a search in a list that starts empty; getCounterList returns that
 * same list, not a copy.
 */
package com.brivibex.poems.searchgetsearchlist;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Counters found by a search.
 */
public class SearchGetSearchListResponse extends BaseResponse {
    private List<CounterList> counterList = new ArrayList<CounterList>();

    public List<CounterList> getCounterList() {
        return counterList;
    }
}
