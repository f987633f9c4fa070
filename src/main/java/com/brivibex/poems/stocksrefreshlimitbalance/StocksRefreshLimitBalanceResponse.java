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

    public String getBuyLimitBal() {
        return buyLimitBal;
    }

    public String getSellLimitBal() {
        return sellLimitBal;
    }
}
