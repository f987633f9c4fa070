package com.renvivo.pmp.bean;

/**
 *
 * 项目名称:PMPAPI
 * 类名称:DebugBean
 * 类描述:A detail of what the connection does, e.g. {"key":"notifyMsg","msg":"..."}
 */
public class DebugBean {
	/**
	 * Where it happened
	 */
	private String key;
	/**
	 * What happened
	 */
	private String msg;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "key=" + key + " msg=" + msg;
	}
}
