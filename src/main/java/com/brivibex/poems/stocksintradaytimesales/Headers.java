/*
 * Plain mutable holder for five string values (versionNo, accountNo, deviceId, sessionId, apikey)
 * that StocksIntradayTimeSalesRequest keeps in its headers field. No value is checked, so null or
 * empty strings are stored and returned as given.
 */
package com.brivibex.poems.stocksintradaytimesales;

public class Headers {
	private String versionNo;
	private String accountNo;
	private String deviceId;
	private String sessionId;
	private String apikey;
	
	public String getAccountNo() {
		return accountNo;
	}
	
	public String getApikey() {
		return apikey;
	}
	
	public String getDeviceId() {
		return deviceId;
	}
	
	public String getSessionId() {
		return sessionId;
	}
	
	public String getVersionNo() {
		return versionNo;
	}
	
	/**
	 * Every setter here writes the field its method name gives, whatever its parameter is called;
	 * this one stores the argument in accountNo.
	 */
	public void setAccountNo(String versionNo) {
		this.accountNo = versionNo;
	}
	
	public void setApikey(String sessionId) {
		this.apikey = sessionId;
	}
	
	public void setDeviceId(String versionNo) {
		this.deviceId = versionNo;
	}
	
	public void setSessionId(String accountNo) {
		this.sessionId = accountNo;
	}
	
	public void setVersionNo(String deviceId) {
		this.versionNo = deviceId;
	}
}
