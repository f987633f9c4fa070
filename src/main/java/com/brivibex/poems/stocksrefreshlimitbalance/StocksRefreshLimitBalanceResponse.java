package com.brivibex.poems.stocksrefreshlimitbalance;

import com.brivibex.json.BaseResponse;

/**
 * Refreshed stock balances, held as the strings the server sends.
 */
public class StocksRefreshLimitBalanceResponse extends BaseResponse {
    private String aFundBal;
    private String buyLimitBal;
    private String sellLimitBal;

    public String getAFundBal() {
        return aFundBal;
    }

    public void setAFundBal(String aFundBal) {
        this.aFundBal = aFundBal;
    }

    public String getBuyLimitBal() {
        return buyLimitBal;
    }

    public void setBuyLimitBal(String buyLimitBal) {
        this.buyLimitBal = buyLimitBal;
    }

    public String getSellLimitBal() {
        return sellLimitBal;
    }

    public void setSellLimitBal(String sellLimitBal) {
        this.sellLimitBal = sellLimitBal;
    }
}
