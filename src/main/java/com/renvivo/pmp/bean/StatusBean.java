package com.renvivo.pmp.bean;

/**
 *
 * 项目名称:PMPAPI
 * 类名称:StatusBean
 * 类描述:A connection status message, e.g. {"status":"2","msg":"close"}
 */
public class StatusBean {
	/**
	 * Status code, see IPMPConnection.State
	 */
	private String status;
	/**
	 * Reason
	 */
	private String msg;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "status=" + status + " msg=" + msg;
	}
}
