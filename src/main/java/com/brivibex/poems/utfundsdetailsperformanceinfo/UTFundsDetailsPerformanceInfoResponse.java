package com.brivibex.poems.utfundsdetailsperformanceinfo;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Performance of a unit trust: returns over periods (e.g. "1M", "1Y") and annualized returns, and
 * its geography.
 */
public class UTFundsDetailsPerformanceInfoResponse extends BaseResponse {

    private String geography;
    private List<PerformanceReturn> performanceReturn = new ArrayList<>();
    private List<AnnualizedReturn> annualizedReturn = new ArrayList<>();

    public String getGeography() {
        return geography;
    }

    public List<PerformanceReturn> getPerformanceReturn() {
        return performanceReturn;
    }

    public List<AnnualizedReturn> getAnnualizedReturn() {
        return annualizedReturn;
    }
}
