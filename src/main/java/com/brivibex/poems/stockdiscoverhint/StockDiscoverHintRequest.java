/*
 * Mutable request bean holding a Headers object with flag, language and OS-version query values.
 * It has the same shape as StockDiscoverFlagRequest but no count field.
 */
package com.brivibex.poems.stockdiscoverhint;

import retrofit2.Callback;

public class StockDiscoverHintRequest {
	private Headers headers;
	/**
	 * Boxed Integer, so it stays null rather than zero until setFlag is called.
	 */
	private Integer flag;
	private Integer language_Query;
	private String osVersion_Query;

	public Integer getFlag() {
		return flag;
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
	
	public <T> void sendRequest(StockDiscoverHintRequest req, Callback<T> callback){

	}
	public void setFlag(Integer flag) {
		this.flag = flag;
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
}
