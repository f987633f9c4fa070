package com.renvivo.pmp.bean;

/**
 *
 * 项目名称:PMPAPI
 * 类名称:SubscribeReturnValues
 * 类描述:The new values of one subscribed topic
 */
public class SubscribeReturnValues {
	/**
	 * Return code, 0 when the values are valid
	 */
	private int rc;
	/**
	 * Topic name
	 */
	private String tpc;
	/**
	 * The values
	 */
	private Items[] item;

	public int getRc() {
		return rc;
	}

	public String getTpc() {
		return tpc;
	}

	public Items[] getItem() {
		return item;
	}

	public void setItem(Items[] item) {
		this.item = item;
	}
}
