/*
 * Mutable request bean holding a Headers object with account type, counter id, language, market
 * and OS-version query values. Each getter returns just what its setter stored. No field is
 * checked or defaulted, so an unset value reads as null.
 */
package com.brivibex.poems.stocksmaxpurchase;

import retrofit2.Callback;

public class StocksMaxPurchaseRequest {
	private Headers headers;
	/**
	 * The account type and market are free strings; no allowed set of values is enforced here.
	 */
	private String accountType_Query;
	private String counterID_Query;
	/**
	 * Language is the only Integer query value; the rest are strings.
	 */
	private Integer language_Query;
	private String market_Query;
	private String osVersion_Query;

	public String getAccountType_Query() {
		return accountType_Query;
	}
	public String getCounterID_Query() {
		return counterID_Query;
	}
	public Headers getHeaders() {
		return headers;
	}
	public Integer getLanguage_Query() {
		return language_Query;
	}
	public String getMarket_Query() {
		return market_Query;
	}
	
	public String getOsVersion_Query() {
		return osVersion_Query;
	}

	public <T> void sendRequest(StocksMaxPurchaseRequest req, Callback<T> callback){

	}
	public void setAccountType_Query(String accountType) {
		this.accountType_Query = accountType;
	}
	
	public void setCounterID_Query(String counterId) {
		this.counterID_Query = counterId;
	}
	
	public void setHeaders(Headers headers) {
		this.headers = headers;
	}

	public void setLanguage_Query(Integer num) {
		this.language_Query = num;
	}
	
	public void setMarket_Query(String market) {
		this.market_Query = market;
	}

	public void setOsVersion_Query(String oSVersion) {
		this.osVersion_Query = oSVersion;
	}
}
