/*
 * Request body for FX live conversion that holds a Headers block plus query values for OS version,
 * product and theme.
 */
package com.brivibex.poems.fxliveconversion;

import retrofit2.Callback;

public class FXLiveConversionRequest {
	/**
	 * With no import, this resolves to the fxliveconversion package's own Headers class, not the
	 * estatementoption one, so the two are separate types.
	 */
	private Headers headers;
	private String osVersion_Query;
	private String product_Query;
	private String theme_Query;

	public Headers getHeaders() {
		return headers;
	}

	public String getOsVersion_Query() {
		return osVersion_Query;
	}

	public String getProduct_Query() {
		return product_Query;
	}

	public String getTheme_Query() {
		return theme_Query;
	}

	public <T> void sendRequest(FXLiveConversionRequest request, Callback<T> listener) {
	}

	public void setHeaders(Headers headers) {
		this.headers = headers;
	}

	public void setOsVersion_Query(String osVersion_Query) {
		this.osVersion_Query = osVersion_Query;
	}

	public void setProduct_Query(String product_Query) {
		this.product_Query = product_Query;
	}

	public void setTheme_Query(String theme_Query) {
		this.theme_Query = theme_Query;
	}
}
