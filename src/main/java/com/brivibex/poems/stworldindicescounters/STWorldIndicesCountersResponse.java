/*
 * Response body for the world indices counters call, adding to BaseResponse a topic string and a
 * list of TopCounter entries.
 */
package com.brivibex.poems.stworldindicescounters;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class STWorldIndicesCountersResponse  extends BaseResponse{

    private String pmpTopic;
    /**
     * List here is java.util.List by import, unlike the scrapbook package where List is a row
     * class; it starts empty, so getTopCounters stays non-null until set to null.
     */
    private List<TopCounter> topCounters = new ArrayList<TopCounter>();

    /**
     * 
     * @return
     *     The pmpTopic
     */
    public String getPmpTopic() {
        return pmpTopic;
    }

    /**
     * 
     * @param pmpTopic
     *     The pmpTopic
     */
    public void setPmpTopic(String pmpTopic) {
        this.pmpTopic = pmpTopic;
    }

    /**
     * 
     * @return
     *     The topCounters
     */
    public List<TopCounter> getTopCounters() {
        return topCounters;
    }

    /**
     * 
     * @param topCounters
     *     The topCounters
     */
    public void setTopCounters(List<TopCounter> topCounters) {
        this.topCounters = topCounters;
    }

}
