package com.renvivo.pmp.bean;

/**
 *
 * 项目名称:PMPAPI
 * 类名称:ConfirmValues
 * 类描述:The server's answer for one topic of a subscribe, unsubscribe or query request
 */
public class ConfirmValues {
	/**
	 * Return code: 0 accepted, 11 no feed for the topic
	 */
	private int rc;
	/**
	 * Topic name
	 */
	private String tpc;
	/**
	 * Day number of a query
	 */
	private int day;
	/**
	 * Page number of a query
	 */
	private int page;

	public int getRc() {
		return rc;
	}

	public String getTpc() {
		return tpc;
	}

	public int getDay() {
		return day;
	}

	public int getPage() {
		return page;
	}
}
