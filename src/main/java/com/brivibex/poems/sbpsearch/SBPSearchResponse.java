/*
 * Wraps the search reply as a BaseResponse with the matching counters; counterList starts as an
 * empty ArrayList, so it is empty rather than null until setCounterList replaces it.
 */
package com.brivibex.poems.sbpsearch;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class SBPSearchResponse extends BaseResponse {


    public List<CounterList> getCounterList() {
        return counterList;
    }

    public void setCounterList(List<CounterList> counterList) {
        this.counterList = counterList;
    }

    private List<CounterList> counterList = new ArrayList<>();

}
