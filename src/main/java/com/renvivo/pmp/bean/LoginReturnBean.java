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

	public void setId(String id) {
		this.id = id;
	}

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public int getSend_timer_expire() {
		return send_timer_expire;
	}

	public void setSend_timer_expire(int send_timer_expire) {
		this.send_timer_expire = send_timer_expire;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getReset_timer() {
		return reset_timer;
	}

	public void setReset_timer(int reset_timer) {
		this.reset_timer = reset_timer;
	}

	public int getRecv_timer() {
		return recv_timer;
	}

	public void setRecv_timer(int recv_timer) {
		this.recv_timer = recv_timer;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public int getRc() {
		return rc;
	}

	public void setRc(int rc) {
		this.rc = rc;
	}

	@Override
	public String toString() {
		return "id=" + id + " sid=" + sid + " send_timer_expire=" + send_timer_expire + " name=" + name
				+ " reset_timer=" + reset_timer + " recv_timer=" + recv_timer + " cid=" + cid + " rc=" + rc;
	}
}
