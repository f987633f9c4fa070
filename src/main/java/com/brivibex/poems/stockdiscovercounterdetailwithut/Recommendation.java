/*
 * One entry in this package's AnalystEst list, pairing currentWeek and description as text; it is
 * a distinct type from the same-named class in stockdiscovercounterdetail.
 */
package com.brivibex.poems.stockdiscovercounterdetailwithut;

public class Recommendation {
    private String currentWeek;
    private String description;

    public String getCurrentWeek() {
        return currentWeek;
    }

    public void setCurrentWeek(String currentWeek) {
        this.currentWeek = currentWeek;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
