package com.brivibex.poems.utfundsdetailsrspinfo;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Regular savings plan info of a unit trust: whether the fund is approved for RSP, links, and the
 * monthly and quarterly minimum amounts.
 */
public class UTFundsDetailsRSPInfoResponse extends BaseResponse {

    private boolean approved;
    private String approvedListURL;
    private String learnMoreURL;
    private List<MonthlyRSP> monthlyRSP = new ArrayList<>();
    private List<QuarterlyRSP> quarterlyRSP = new ArrayList<>();

    public boolean getApproved() {
        return approved;
    }

    public String getApprovedListURL() {
        return approvedListURL;
    }

    public String getLearnMoreURL() {
        return learnMoreURL;
    }

    public List<MonthlyRSP> getMonthlyRSP() {
        return monthlyRSP;
    }

    public List<QuarterlyRSP> getQuarterlyRSP() {
        return quarterlyRSP;
    }
}
