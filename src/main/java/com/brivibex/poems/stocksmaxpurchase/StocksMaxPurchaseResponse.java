/*
 * Response bean, built on BaseResponse, carrying four balance values as strings. Because they are
 * strings, no number parsing or rounding happens here; callers that compare or add balances must
 * parse them and handle null or empty values themselves.
 */
package com.brivibex.poems.stocksmaxpurchase;

import com.brivibex.json.BaseResponse;

public class StocksMaxPurchaseResponse extends BaseResponse {
	private String aFundBal;
	private String buyLimitBal;
	private String maxPurchaseBal;
	private String sellLimitBal;

	/**
	 * The getter and setter use an upper-case A, getAFundBal and setAFundBal, for the field
	 * aFundBal.
	 */
	public String getAFundBal() {
		return aFundBal;
	}
	public String getBuyLimitBal() {
		return buyLimitBal;
	}
	public String getMaxPurchaseBal() {
		return maxPurchaseBal;
	}
	public String getSellLimitBal() {
		return sellLimitBal;
	}
	
	
	public void setAFundBal(String afundbal) {
		this.aFundBal = afundbal;
	}
	public void setBuyLimitBal(String buylimitbal) {
		this.buyLimitBal = buylimitbal;
	}
	public void setMaxPurchaseBal(String maxpurchasebal) {
		this.maxPurchaseBal = maxpurchasebal;
	}
	public void setSellLimitBal(String selllimitbal) {
		this.sellLimitBal = selllimitbal;
	}
}
