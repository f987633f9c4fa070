package com.renvivo.pmp.common;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:LoginBean.java
 * 类描述:The values of a login message, see MessageBuilder.loginMsgBuilder.
 */
public class LoginBean {
	/**
	 * Message id, {@link Commons#LONGIN_ID}
	 */
	private String id;
	/**
	 * User name
	 */
	private String name;
	/**
	 * Password
	 */
	private String pwd;
	/**
	 * "long" for a long connection, or the pull mode parameters
	 */
	private String param;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getParam() {
		return param;
	}

	public void setParam(String param) {
		this.param = param;
	}

}
