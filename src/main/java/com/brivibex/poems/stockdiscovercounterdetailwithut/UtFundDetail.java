/*
 * Aggregates the detail of a fund: fund info, an investment objective, a four-week price block and
 * four lists covering investment amounts, relevant charges and two kinds of ratings. The
 * constructor starts each list as an empty ArrayList, so a freshly built object can be iterated
 * without null checks. fundInfo, investmentObjective and price4Week stay null until they are set.
 */
package com.brivibex.poems.stockdiscovercounterdetailwithut;

import java.util.ArrayList;
import java.util.List;

public class UtFundDetail {
    public FundInfo getFundInfo() {
        return fundInfo;
    }

    /**
     * Returns the live list rather than a copy, so adding to or removing from it changes this
     * object's state directly.
     */
    public List<InvestmentAmmount> getInvestmentAmmount() {
        return investmentAmmount;
    }

    public String getInvestmentObjective() {
        return investmentObjective;
    }

    public List<LipperRating> getLipperRatings() {
        return lipperRatings;
    }

    public List<MorningstarRating> getMorningstarRatings() {
        return morningstarRatings;
    }

    public Price4Week getPrice4Week() {
        return price4Week;
    }

    public List<RelevantCharge> getRelevantCharges() {
        return relevantCharges;
    }

    private FundInfo fundInfo;
    private List<InvestmentAmmount> investmentAmmount;
    private String investmentObjective;
    private List<LipperRating> lipperRatings;
    private List<MorningstarRating> morningstarRatings;
    private Price4Week price4Week;
    private List<RelevantCharge> relevantCharges;

    /**
     * Only the four lists are initialised. A setter can later replace any of them with null, or
     * with a list the caller keeps, which is then shared by reference.
     */
    public UtFundDetail() {
        investmentAmmount = new ArrayList<>();
        relevantCharges = new ArrayList<>();
        lipperRatings = new ArrayList<>();
        morningstarRatings = new ArrayList<>();
    }

    public void setFundInfo(FundInfo fundInfo) {
        this.fundInfo = fundInfo;
    }

    /**
     * Stores the given list as it is, without copying or a null check, so an empty-list guarantee
     * from the constructor no longer holds after passing null here.
     */
    public void setInvestmentAmmount(List<InvestmentAmmount> investmentAmmount) {
        this.investmentAmmount = investmentAmmount;
    }

    public void setInvestmentObjective(String investmentObjective) {
        this.investmentObjective = investmentObjective;
    }

    public void setLipperRatings(List<LipperRating> lipperRatings) {
        this.lipperRatings = lipperRatings;
    }

    public void setMorningstarRatings(List<MorningstarRating> morningstarRatings) {
        this.morningstarRatings = morningstarRatings;
    }

    public void setPrice4Week(Price4Week price4Week) {
        this.price4Week = price4Week;
    }

    public void setRelevantCharges(List<RelevantCharge> relevantCharges) {
        this.relevantCharges = relevantCharges;
    }
}
