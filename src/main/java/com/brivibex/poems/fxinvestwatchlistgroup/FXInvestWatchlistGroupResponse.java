package com.brivibex.poems.fxinvestwatchlistgroup;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The FX invest watchlists, with the disclaimers to show when needDisclaimer is set.
 */
public class FXInvestWatchlistGroupResponse extends BaseResponse {
    private List<Data> data = new ArrayList<Data>();
    private Boolean needDisclaimer;
    private List<String> disclaimers = new ArrayList<String>();

    public List<Data> getData() {
        return data;
    }

    public Boolean getNeedDisclaimer() {
        return needDisclaimer;
    }

    public List<String> getDisclaimers() {
        return disclaimers;
    }
}
