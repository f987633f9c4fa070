/*
 * Collects the values a request sends as its headers block, as used by EStatementOptionRequest:
 * account numbers, session and device identifiers, a key, an email, a date range, a size and
 * option fields. Each field is set and read through a plain accessor pair with no validation.
 * Unset fields stay null, except accountType, which starts as an empty list.
 */
package com.brivibex.poems.estatementoption;

import java.util.ArrayList;
import java.util.List;

public class Headers {
	private String accountNo;
	/**
	 * This is the only field that is non-null from construction. setAccountType replaces it with
	 * the given list itself rather than a copy, so later caller changes stay visible.
	 */
	private List<String> accountType = new ArrayList();
	private String apikey;
	private String code;
	private String comment;
	private String deviceId;
	private String email;
	/**
	 * startDate and endDate are plain text with no ordering check, so an end date earlier than the
	 * start date passes through unchanged.
	 */
	private String endDate;
	private String groupType;
	private String linkedAccountNo;
	private String nricLevel;
	private String option;
	private String sessionId;
	/**
	 * Size is text rather than a number, so it must be parsed before any numeric use.
	 */
	private String size;
	private String startDate;
	private String versionNo;

	public String getAccountNo() {
		return accountNo;
	}

	public List<String> getAccountType() {
		return accountType;
	}

	public String getApikey() {
		return apikey;
	}

	public String getCode() {
		return code;
	}

	public String getComment() {
		return comment;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getEmail() {
		return email;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getGroupType() {
		return groupType;
	}

	public String getLinkedAccountNo() {
		return linkedAccountNo;
	}

	public String getNricLevel() {
		return nricLevel;
	}

	public String getOption() {
		return option;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getSize() {
		return size;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getVersionNo() {
		return versionNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setAccountType(List<String> accountType) {
		this.accountType = accountType;
	}

	public void setApikey(String apikey) {
		this.apikey = apikey;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public void setLinkedAccountNo(String linkedAccountNo) {
		this.linkedAccountNo = linkedAccountNo;
	}

	public void setNricLevel(String nricLevel) {
		this.nricLevel = nricLevel;
	}

	public void setOption(String option) {
		this.option = option;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}
}
