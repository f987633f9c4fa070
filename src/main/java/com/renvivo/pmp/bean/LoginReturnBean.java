package com.renvivo.pmp.bean;

/**
 *
 * 项目名称:PMPAPI
 * 类名称:LoginReturnBean
 * 类描述:用来接收login返回的Json串
 */
public class LoginReturnBean {
	/**
	 * 收到的id: login
	 */
	private String id;
	/**
	 * Session id
	 */
	private String sid;
	/**
	 * Longest gap in seconds between two reads of a long connection
	 */
	private int send_timer_expire;
	/**
	 * User name
	 */
	private String name;
	/**
	 * Seconds after which the server drops a session it has not heard of
	 */
	private int reset_timer;
	/**
	 * Seconds between two heartbeats of the server
	 */
	private int recv_timer;
	/**
	 * Connection id
	 */
	private String cid;
	/**
	 * Return code, 0 when the login is accepted
	 */
	private int rc;

	public String getId() {
		return id;
	}

	public String getSid() {
		return sid;
	}

	public int getSend_timer_expire() {
		return send_timer_expire;
	}

	public String getName() {
		return name;
	}

	public int getReset_timer() {
		return reset_timer;
	}

	public int getRecv_timer() {
		return recv_timer;
	}

	public String getCid() {
		return cid;
	}

	public int getRc() {
		return rc;
	}

	@Override
	public String toString() {
		return "id=" + id + " sid=" + sid + " send_timer_expire=" + send_timer_expire + " name=" + name
				+ " reset_timer=" + reset_timer + " recv_timer=" + recv_timer + " cid=" + cid + " rc=" + rc;
	}
}
