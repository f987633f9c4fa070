package com.brivibex.poems.pmpsettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Chart server addresses, and whether the other chart is offered and where.
 */
public class LiveChart {

    private String liveURL;
    private List<String> alternativeLiveURLs = new ArrayList<String>();
    private String historicalURL;
    private List<String> alternativeHistoricalURLs = new ArrayList<String>();
    private String topicURL;
    private Boolean phillipchartflag;
    private String phillipchartURL;

    public String getLiveURL() {
        return liveURL;
    }

    public void setLiveURL(String liveURL) {
        this.liveURL = liveURL;
    }

    public List<String> getAlternativeLiveURLs() {
        return alternativeLiveURLs;
    }

    public void setAlternativeLiveURLs(List<String> alternativeLiveURLs) {
        this.alternativeLiveURLs = alternativeLiveURLs;
    }

    public String getHistoricalURL() {
        return historicalURL;
    }

    public void setHistoricalURL(String historicalURL) {
        this.historicalURL = historicalURL;
    }

    public List<String> getAlternativeHistoricalURLs() {
        return alternativeHistoricalURLs;
    }

    public void setAlternativeHistoricalURLs(List<String> alternativeHistoricalURLs) {
        this.alternativeHistoricalURLs = alternativeHistoricalURLs;
    }

    public String getTopicURL() {
        return topicURL;
    }

    public void setTopicURL(String topicURL) {
        this.topicURL = topicURL;
    }

    public Boolean getPhillipchartflag() {
        return phillipchartflag;
    }

    public void setPhillipchartflag(Boolean phillipchartflag) {
        this.phillipchartflag = phillipchartflag;
    }

    public String getPhillipchartURL() {
        return phillipchartURL;
    }

    public void setPhillipchartURL(String phillipchartURL) {
        this.phillipchartURL = phillipchartURL;
    }
}
