package com.renvivo.pmp.api;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:SubscribeQueryRequest.java
 * 类描述:One subscribe, unsubscribe or query request for one or more topics.
 */
public class SubscribeQueryRequest {
	/**
	 * 1:订阅 2:取消订阅 3:查询
	 */
	private int requestType;
	/**
	 * The topics of the request
	 */
	private SubscribeOrQueryBean[] subscribeOrQueryBean = new SubscribeOrQueryBean[0];

	public int getRequestType() {
		return requestType;
	}

	public void setRequestType(int requestType) {
		this.requestType = requestType;
	}

	public SubscribeOrQueryBean[] getSubscribeOrQueryBean() {
		return subscribeOrQueryBean;
	}

	public void setSubscribeOrQueryBean(SubscribeOrQueryBean[] subscribeOrQueryBean) {
		this.subscribeOrQueryBean = subscribeOrQueryBean;
	}

}
