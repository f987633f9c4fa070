/*
 * Mutable request object holding this package's Headers (with its encryptedPIN) plus an OS
 * version, a language code and an email string, all null until set. The headers reference is kept
 * as given, so edits made later to that Headers object appear through getHeaders.
 */
package com.brivibex.poems.unlinkgoogleaccountsettings;

import retrofit2.Callback;

public class UnlinkGoogleAccountSettingsRequest {

	private Headers headers;
	private String osVersion;
	private Integer language;
    private String email;
    
    public <T> void sendRequest(UnlinkGoogleAccountSettingsRequest request, Callback<T> callback) {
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
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public Integer getLanguage() {
		return language;
	}
	public void setLanguage(Integer language) {
		this.language = language;
	}

    
}
