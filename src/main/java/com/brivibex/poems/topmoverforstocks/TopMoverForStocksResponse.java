package com.brivibex.poems.topmoverforstocks;

import com.brivibex.json.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * Top movers, indices or index components, with the streaming topic of the list.
 */
public class TopMoverForStocksResponse extends BaseResponse {

    private String pmpTopic;
    private List<TopCounter> topCounters = new ArrayList<TopCounter>();

    public String getPmpTopic() {
        return pmpTopic;
    }

    public List<TopCounter> getTopCounters() {
        return topCounters;
    }
}
