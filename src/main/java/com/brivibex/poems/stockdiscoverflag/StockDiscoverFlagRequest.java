/*
 * Mutable request bean that gathers a Headers object with flag, count, language and OS-version
 * query values for one call. Callers fill it through the setters and read it back through the
 * getters.
 */
package com.brivibex.poems.stockdiscoverflag;

import retrofit2.Callback;

public class StockDiscoverFlagRequest {
	/**
	 * Resolves to the Headers class of this same package, not the like-named classes in the other
	 * request packages.
	 */
	private Headers headers;
	/**
	 * The boxed Integer fields start as null until set, so a value that was never set stays
	 * distinct from zero.
	 */
	private Integer flag;
	private Integer count;
	private Integer language_Query;
	private String osVersion_Query;

	public Integer getCount() {
		return count;
	}
	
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
	
	public <T> void sendRequest(StockDiscoverFlagRequest req, Callback<T> callback){

	}
	
	public void setCount(Integer count) {
		this.count = count;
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
