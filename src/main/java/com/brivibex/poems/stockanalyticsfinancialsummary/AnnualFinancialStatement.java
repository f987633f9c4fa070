package com.brivibex.poems.stockanalyticsfinancialsummary;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of the annual statements: its description and one value per year.
 */
public class AnnualFinancialStatement {

    private String description;
    private List<String> values = new ArrayList<>();

    public String getDescription() {
        return description;
    }

    public List<String> getValues() {
        return values;
    }
}
