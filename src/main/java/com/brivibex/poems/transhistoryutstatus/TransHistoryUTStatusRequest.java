/*
 * Mutable request object that pairs this package's Headers with an OS version, a month string and
 * a language code, all null until set. The headers reference is kept as given, so later edits to
 * that Headers object show through getHeaders.
 */
package com.brivibex.poems.transhistoryutstatus;

import retrofit2.Callback;

public class TransHistoryUTStatusRequest {
	
	private Headers headers;
	private String osVersion;
	private String month;
	private Integer language;

	public <T> void sendRequest(TransHistoryUTStatusRequest request,
			Callback<T> callback) {
	}
	
	public Headers getHeaders() {
		return headers;
	}

	public void setHeaders(Headers headers) {
		this.headers = headers;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
	

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}
	
	public Integer getLanguage() {
		return language;
	}

	public void setLanguage(Integer language) {
		this.language = language;
	}

}
