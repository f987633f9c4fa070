/*
 * Mutable holder for six per-request strings that UnlinkGoogleAccountSettingsRequest carries as
 * its headers object. Unlike the Headers in transhistoryutstatus, it adds encryptedPIN. Every
 * field starts null and each setter overwrites it without any check.
 */
package com.brivibex.poems.unlinkgoogleaccountsettings;

public class Headers {
	
	private String apikey;
	private String deviceId;
	private String accountNo;
	private String sessionId;
    private String versionNo;
    /**
     * The value is stored and returned exactly as set; this class does no encryption or decoding
     * of its own.
     */
    private String encryptedPIN;
    
	public String getAccountNo() {
		return accountNo;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	public String getApikey() {
		return apikey;
	}
	public void setApikey(String apikey) {
		this.apikey = apikey;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public String getEncryptedPIN() {
		return encryptedPIN;
	}
	public void setEncryptedPIN(String encryptedPIN) {
		this.encryptedPIN = encryptedPIN;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public String getVersionNo() {
		return versionNo;
	}
	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}
	
	
}
