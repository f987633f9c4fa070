/*
 * Request body that bundles a Headers block with a language number and OS version text.
 */
package com.brivibex.poems.estatementoption;

import retrofit2.Callback;

public class EStatementOptionRequest {
	/**
	 * This resolves to the estatementoption package's own Headers class, not a retrofit2 or HTTP
	 * type. It stays null until setHeaders is called.
	 */
	private Headers headers;
	private Integer language;
	private String osVersion;

	public Headers getHeaders() {
		return headers;
	}

	public Integer getLanguage() {
		return language;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public <T> void sendRequest(EStatementOptionRequest request, Callback<T> listener) {
	}

	public void setHeaders(Headers headers) {
		this.headers = headers;
	}

	public void setLanguage(Integer language) {
		this.language = language;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}
}
