/*
 * Mutable request bean holding a Headers object with counter id, language, OS-version, page and
 * size query values. Each getter returns exactly what the matching setter stored, and all fields
 * start as null.
 */
package com.brivibex.poems.stocksintradaytimesales;

import retrofit2.Callback;

public class StocksIntradayTimeSalesRequest {
	private Headers headers;
	private String counterID_Query;
	private Integer language_Query;
	private String osVersion_Query;
	/**
	 * Page and size are kept as strings, unlike the Integer language value, so callers must
	 * convert numbers themselves. No range or format check happens here, so "0", "-1" or "abc" are
	 * stored as they are.
	 */
	private String page_Query;
	private String size_Query;
	public String getCounterID_Query() {
		return counterID_Query;
	}

	public Headers getHeaders() {
		return headers;
	}
	
	public Integer getLanguage_Query() {
		return language_Query;
	}
	
	public String getOsVersion_Query() {
		return osVersion_Query;
	}
	
	public String getPage_Query() {
		return page_Query;
	}
	
	public String getSize_Query() {
		return size_Query;
	}
	
	public <T> void sendRequest(StocksIntradayTimeSalesRequest req, Callback<T> callback){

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
	
	public void setOsVersion_Query(String oSVersion) {
		this.osVersion_Query = oSVersion;
	}

	public void setPage_Query(String page) {
		this.page_Query = page;
	}
	
	public void setSize_Query(String size) {
		this.size_Query = size;
	}
}
