package com.renvivo.pmp.common;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:LoginRetunBean.java
 * 类描述:What the client keeps of the login reply to build its subscribe and query messages. name, sid
 * and cid hold the JSON text of the reply's values (a string keeps its quotes, e.g. "test"), because
 * MessageBuilder writes them into the messages as they are.
 */
public class LoginRetunBean {
	/**
	 * JSON text of the user name
	 */
	private String name;
	/**
	 * JSON text of the session id
	 */
	private String sid;
	/**
	 * JSON text of the connection id
	 */
	private String cid;
	/**
	 * Longest gap in seconds between two reads of a long connection before it counts as timed out
	 */
	private int sendTimerExpire;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public int getSendTimerExpire() {
		return sendTimerExpire;
	}

	public void setSendTimerExpire(int sendTimerExpire) {
		this.sendTimerExpire = sendTimerExpire;
	}

}
