/*
 * Holds a stock's financial summary: currency, last-updated time and summary text, plus four
 * tables, annual and quarterly statements and ratios, where each row is a description with a list
 * of text values, one per period.
 */
package com.brivibex.poems.stockanalyticsfinancialsummary;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Financial summary of a stock: annual and quarterly statements and ratios. In each list the first
 * entry holds the column headers (the periods).
 */
public class StockAnalyticsFinancialSummaryResponse extends BaseResponse {

    private String currency;
    private String lastUpdated;
    private String finalcialSummary;
    /**
     * Each table starts as an empty list and its getter returns that same list. Since the first
     * row holds the period headers, data rows start at index 1: get(1).getValues().get(0) is the
     * first data row's value for the period named by get(0).getValues().get(0).
     */
    private List<AnnualFinancialStatement> annualFinancialStatement = new ArrayList<>();
    private List<AnnualRatioAndOtherData> annualRatioAndOtherData = new ArrayList<>();
    private List<QuarterFinancialStatement> quarterFinancialStatement = new ArrayList<>();
    private List<QuarterRatioAndOtherData> quarterRatioAndOtherData = new ArrayList<>();

    public String getCurrency() {
        return currency;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getFinalcialSummary() {
        return finalcialSummary;
    }

    public List<AnnualFinancialStatement> getAnnualFinancialStatement() {
        return annualFinancialStatement;
    }

    public List<AnnualRatioAndOtherData> getAnnualRatioAndOtherData() {
        return annualRatioAndOtherData;
    }

    public List<QuarterFinancialStatement> getQuarterFinancialStatement() {
        return quarterFinancialStatement;
    }

    public List<QuarterRatioAndOtherData> getQuarterRatioAndOtherData() {
        return quarterRatioAndOtherData;
    }
}
