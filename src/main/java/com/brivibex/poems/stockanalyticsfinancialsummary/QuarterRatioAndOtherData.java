package com.brivibex.poems.stockanalyticsfinancialsummary;

import java.util.ArrayList;
import java.util.List;

/**
 * One quarterly ratio: its description and one value per quarter.
 */
public class QuarterRatioAndOtherData {

    private String description;
    private List<String> values = new ArrayList<>();

    public String getDescription() {
        return description;
    }

    public List<String> getValues() {
        return values;
    }
}
