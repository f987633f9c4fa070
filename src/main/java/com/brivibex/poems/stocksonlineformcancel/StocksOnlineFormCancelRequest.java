/*
 * Mutable request bean holding a Headers object from this package with three process-number
 * strings (acProcessNos, ccProcessNos, wdProcessNos) and language and OS-version query values.
 * Each getter returns what its setter stored.
 */
package com.brivibex.poems.stocksonlineformcancel;

import retrofit2.Callback;

public class StocksOnlineFormCancelRequest {
	private Headers headers;
	/**
	 * Each ProcessNos field is a single string stored exactly as given. The class does no
	 * splitting, joining or validation, so a caller passing several numbers must format them in
	 * one string.
	 */
	private String acProcessNos;
	private String ccProcessNos;
	/**
	 * Boxed Integer, so it reads as null rather than zero until setLanguage_Query is called.
	 */
	private Integer language_Query;
	private String osVersion_Query;
	private String wdProcessNos;

	public String getAcProcessNos() {
		return acProcessNos;
	}
	
	public String getCcProcessNos() {
		return ccProcessNos;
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
	
	public String getWdProcessNos() {
		return wdProcessNos;
	}
	
	public <T> void sendRequest(StocksOnlineFormCancelRequest req, Callback<T> callback){

	}
	
	public void setAcProcessNos(String acProcessNos) {
		this.acProcessNos = acProcessNos;
	}
	
	public void setCcProcessNos(String ccProcessNos) {
		this.ccProcessNos = ccProcessNos;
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
	
	public void setWdProcessNos(String wdProcessNos) {
		this.wdProcessNos = wdProcessNos;
	}
}
