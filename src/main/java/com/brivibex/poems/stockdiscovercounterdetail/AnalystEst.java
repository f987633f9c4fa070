/*
 * Holds analyst estimate data as a last-updated text, one TargetPrice and a list of Recommendation
 * entries, with a getter and setter per field and no logic.
 */
package com.brivibex.poems.stockdiscovercounterdetail;

import java.util.ArrayList;
import java.util.List;

public class AnalystEst {
    private String lastUpdated;
    private TargetPrice targetPrice;
    /**
     * Starts as an empty ArrayList, so a new object returns an empty list rather than null; the
     * getter hands back this same list, so adding to it changes this object.
     */
    private List<Recommendation> recommendations = new ArrayList<>();

    public String getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }

    public void setRecommendations(List<Recommendation> recommendations) {
        this.recommendations = recommendations;
    }

    public TargetPrice getTargetPrice() {
        return targetPrice;
    }

    public void setTargetPrice(TargetPrice targetPrice) {
        this.targetPrice = targetPrice;
    }
}
