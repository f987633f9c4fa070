/*
 * Response body extending BaseResponse that reports an opt-in state: an email, the status and its
 * description, the type, opt-in and opt-out dates, and a verification code.
 */
package com.brivibex.poems.estatementoption;

import com.brivibex.json.BaseResponse;

public class EStatementOptionResponse extends BaseResponse {
	private String email;
	/**
	 * Dates are kept as the text received. No format is parsed or checked here, so callers must
	 * convert them themselves.
	 */
	private String optInDate;
	/**
	 * optInStatus and optInStatusDesc are set independently, so changing one does not update the
	 * other.
	 */
	private String optInStatus;
	private String optInStatusDesc;
	private String optInType;
	private String optOutDate;
	private String verificationCode;

	public String getEmail() {
		return email;
	}

	public String getOptInDate() {
		return optInDate;
	}

	public String getOptInStatus() {
		return optInStatus;
	}

	public String getOptInStatusDesc() {
		return optInStatusDesc;
	}

	public String getOptInType() {
		return optInType;
	}

	public String getOptOutDate() {
		return optOutDate;
	}

	public String getVerificationCode() {
		return verificationCode;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setOptInDate(String optInDate) {
		this.optInDate = optInDate;
	}

	public void setOptInStatus(String optInStatus) {
		this.optInStatus = optInStatus;
	}

	public void setOptInStatusDesc(String optInStatusDesc) {
		this.optInStatusDesc = optInStatusDesc;
	}

	public void setOptInType(String optInType) {
		this.optInType = optInType;
	}

	public void setOptOutDate(String optOutDate) {
		this.optOutDate = optOutDate;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}
}
