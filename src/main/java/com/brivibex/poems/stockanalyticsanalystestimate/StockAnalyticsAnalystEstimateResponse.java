package com.brivibex.poems.stockanalyticsanalystestimate;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Analyst estimates of a stock: the consensus and research target prices and the count of each
 * recommendation this week.
 */
public class StockAnalyticsAnalystEstimateResponse extends BaseResponse {

    private String lastUpdated;
    private TargetPrice targetPrice;
    private List<Recommendation> recommendations = new ArrayList<>();

    public String getLastUpdated() {
        return lastUpdated;
    }

    public TargetPrice getTargetPrice() {
        return targetPrice;
    }

    public List<Recommendation> getRecommendations() {
        return recommendations;
    }
}
