package com.renvivo.pmp.bean;

/**
 *
 * 项目名称:PMPAPI
 * 类名称:QueryReturnValues
 * 类描述:The result of a query for one topic
 */
public class QueryReturnValues {
	/**
	 * Return code, 0 when the values are valid
	 */
	private int rc;
	/**
	 * Topic name
	 */
	private String tpc;
	/**
	 * Day number of the query
	 */
	private int day;
	/**
	 * Page number of the query
	 */
	private int page;
	/**
	 * The values, oldest first
	 */
	private Items[] item;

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

	public Items[] getItem() {
		return item;
	}

	public void setItem(Items[] item) {
		this.item = item;
	}
}
