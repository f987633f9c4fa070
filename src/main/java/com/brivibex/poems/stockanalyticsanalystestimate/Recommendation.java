package com.brivibex.poems.stockanalyticsanalystestimate;

/**
 * One recommendation (e.g. "Buy") and the number of analysts giving it this week, as text.
 */
public class Recommendation {

    private String description;
    private String currentWeek;

    public String getDescription() {
        return description;
    }

    public String getCurrentWeek() {
        return currentWeek;
    }
}
