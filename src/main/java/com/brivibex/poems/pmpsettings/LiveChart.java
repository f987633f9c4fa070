/*
 * Exposes chart server settings read-only: each field has a getter and none has a setter. Both
 * alternative URL lists start empty rather than null.
 */
package com.brivibex.poems.pmpsettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart server addresses, and whether the other chart is offered and where.
 */
public class LiveChart {

    private String liveURL;
    /**
     * The getter returns this list itself, not a copy, so a change made by one caller is seen by
     * every later reader.
     */
    private List<String> alternativeLiveURLs = new ArrayList<String>();
    private String historicalURL;
    private List<String> alternativeHistoricalURLs = new ArrayList<String>();
    private String topicURL;
    /**
     * A Boolean wrapper, so null, true and false are distinct, and unboxing a null value to
     * boolean throws NullPointerException.
     */
    private Boolean phillipchartflag;
    private String phillipchartURL;

    public String getLiveURL() {
        return liveURL;
    }

    public List<String> getAlternativeLiveURLs() {
        return alternativeLiveURLs;
    }

    public String getHistoricalURL() {
        return historicalURL;
    }

    public List<String> getAlternativeHistoricalURLs() {
        return alternativeHistoricalURLs;
    }

    public String getTopicURL() {
        return topicURL;
    }

    public Boolean getPhillipchartflag() {
        return phillipchartflag;
    }

    public String getPhillipchartURL() {
        return phillipchartURL;
    }
}
