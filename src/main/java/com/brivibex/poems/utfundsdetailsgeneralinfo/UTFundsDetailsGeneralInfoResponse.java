package com.brivibex.poems.utfundsdetailsgeneralinfo;

import com.brivibex.json.BaseResponse;

import java.util.List;

/**
 * General info of a unit trust: fund facts, objective, 4-week price range, minimum investment
 * amounts, charges and ratings. Lists left out by the server are null.
 */
public class UTFundsDetailsGeneralInfoResponse extends BaseResponse {

    private FundInfo fundInfo;
    private String investmentObjective;
    private Price4Week price4Week;
    private List<InvestmentAmmount> investmentAmmount = null;
    private List<RelevantCharge> relevantCharges = null;
    private List<MorningstarRating> morningstarRatings = null;
    private List<LipperRating> lipperRatings = null;

    public FundInfo getFundInfo() {
        return fundInfo;
    }

    public String getInvestmentObjective() {
        return investmentObjective;
    }

    public Price4Week getPrice4Week() {
        return price4Week;
    }

    public List<InvestmentAmmount> getInvestmentAmmount() {
        return investmentAmmount;
    }

    public List<RelevantCharge> getRelevantCharges() {
        return relevantCharges;
    }

    public List<MorningstarRating> getMorningstarRatings() {
        return morningstarRatings;
    }

    public List<LipperRating> getLipperRatings() {
        return lipperRatings;
    }
}
