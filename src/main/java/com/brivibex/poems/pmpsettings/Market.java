package com.brivibex.poems.pmpsettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings for one market: a primary URL and alternative URLs, each in a normal and a delayed
 * form, plus a time-and-sales stream value.
 */
public class Market {

    /**
     * Both URL lists start empty rather than null, so a fresh object can be iterated directly.
     * Their setters can still store null.
     */
    private List<String> alternativeDelayedURLs = new ArrayList<String>();
    private List<String> alternativeURLs = new ArrayList<String>();
    private String market;
    private String primaryDelayedURL;
    private String primaryURL;
    private String timeSalesStream;

    /**
     * @return The alternativeDelayedURLs
     */
    public List<String> getAlternativeDelayedURLs() {
        // The getters return the stored list itself, so adding to the result changes this object.
        return alternativeDelayedURLs;
    }

    /**
     * @return The alternativeURLs
     */
    public List<String> getAlternativeURLs() {
        return alternativeURLs;
    }

    /**
     * @return The market
     */
    public String getMarket() {
        return market;
    }

    /**
     * @return The primaryDelayedURL
     */
    public String getPrimaryDelayedURL() {
        return primaryDelayedURL;
    }

    /**
     * @return The primaryURL
     */
    public String getPrimaryURL() {
        return primaryURL;
    }

    /**
     * @return The timeSalesStream
     */
    public String getTimeSalesStream() {
        return timeSalesStream;
    }


    /**
     * @param alternativeDelayedURLs The alternativeDelayedURLs
     */
    public void setAlternativeDelayedURLs(List<String> alternativeDelayedURLs) {
        // The setters keep the caller's list reference without copying it.
        this.alternativeDelayedURLs = alternativeDelayedURLs;
    }

    /**
     * @param alternativeURLs The alternativeURLs
     */
    public void setAlternativeURLs(List<String> alternativeURLs) {
        this.alternativeURLs = alternativeURLs;
    }

    /**
     * @param market The market
     */
    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * @param primaryDelayedURL The primaryDelayedURL
     */
    public void setPrimaryDelayedURL(String primaryDelayedURL) {
        this.primaryDelayedURL = primaryDelayedURL;
    }

    /**
     * @param primaryURL The primaryURL
     */
    public void setPrimaryURL(String primaryURL) {
        this.primaryURL = primaryURL;
    }

    /**
     * @param timeSalesStream The timeSalesStream
     */
    public void setTimeSalesStream(String timeSalesStream) {
        this.timeSalesStream = timeSalesStream;
    }
}
