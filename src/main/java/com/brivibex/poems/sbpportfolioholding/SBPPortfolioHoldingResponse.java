/*
 * Models the portfolio-holding reply on top of BaseResponse, adding a ledger balance, two totals
 * kept as text and a list of holding rows of this package's List type.
 */
package com.brivibex.poems.sbpportfolioholding;

import com.brivibex.json.BaseResponse;

import java.util.ArrayList;

public class SBPPortfolioHoldingResponse  extends BaseResponse {


    public String getLedgerBalance() {
        return ledgerBalance;
    }

    public java.util.List<List> getList() {
        return list;
    }

    public String getTotalmarketValue() {
        return totalmarketValue;
    }

    public String getTotalprofitloss() {
        return totalprofitloss;
    }

    public void setLedgerBalance(String ledgerBalance) {
        this.ledgerBalance = ledgerBalance;
    }

    public void setList(java.util.List<List> list) {
        this.list = list;
    }

    public void setTotalmarketValue(String totalmarketValue) {
        this.totalmarketValue = totalmarketValue;
    }

    public void setTotalprofitloss(String totalprofitloss) {
        this.totalprofitloss = totalprofitloss;
    }

    private String ledgerBalance;
    private String totalmarketValue;
    private String totalprofitloss;
    /**
     * Starts as an empty ArrayList, so getList() returns an empty list rather than null until
     * setList replaces it; passing null to setList makes it null.
     */
    private java.util.List<List> list = new ArrayList<>();

}
