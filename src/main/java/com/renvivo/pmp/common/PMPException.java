package com.renvivo.pmp.common;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:PMPException.java
 * 类描述:Error raised by the PMP client, with an optional numeric code (1000: the URL is null or empty).
 */
public class PMPException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Error code, 0 when none was given
	 */
	private int code = 0;

	public PMPException(String message) {
		super(message);
	}

	public PMPException(String message, int code) {
		super(message);
		this.code = code;
	}

}
