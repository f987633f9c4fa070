package com.renvivo.pmp.api;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:SubscribeOrQueryBean.java
 * 类描述:One topic of a subscribe or query request.
 */
public class SubscribeOrQueryBean {
	/**
	 * Topic name as it goes into the JSON message, so backslashes are already doubled
	 */
	private String topicName;
	/**
	 * Comma-separated field ids, e.g. "p,v,t"; empty for all fields
	 */
	private String fileds = "";
	/**
	 * Query only: number of days of history
	 */
	private int dayNumber;
	/**
	 * Query only: page of the result
	 */
	private int pageNumber;

	public String getTopicName() {
		return topicName;
	}

	public void setTopicName(String topicName) {
		this.topicName = topicName;
	}

	public String getFileds() {
		return fileds;
	}

	public void setFileds(String fileds) {
		this.fileds = fileds;
	}

	public int getDayNumber() {
		return dayNumber;
	}

	public void setDayNumber(int dayNumber) {
		this.dayNumber = dayNumber;
	}

	public int getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

}
