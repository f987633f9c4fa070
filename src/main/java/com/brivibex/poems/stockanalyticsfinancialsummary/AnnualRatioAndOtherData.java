package com.brivibex.poems.stockanalyticsfinancialsummary;

import java.util.ArrayList;
import java.util.List;

/**
 * One annual ratio: its description and one value per year.
 */
public class AnnualRatioAndOtherData {

    private String description;
    private List<String> values = new ArrayList<>();

    public String getDescription() {
        return description;
    }

    public List<String> getValues() {
        return values;
    }
}
