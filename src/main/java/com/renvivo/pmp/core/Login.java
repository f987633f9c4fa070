package com.renvivo.pmp.core;

import com.renvivo.pmp.common.Commons;
import com.renvivo.pmp.common.PMPException;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:Login.java 
 * 类描述:登 陆连接PMP平台的一些动作
 */
public class Login {
	/**
	 * 登录平台参数
	 */
	private String url;
	/**
	 * 负责与平台之间通信
	 */
	private LoginCommunications loginCommunication;
	/**
	 * UTILS对象
	 */
	private Commons _commons = null;

	/**
	 * 构造方法
	 */
	public Login() {
	}

	/**
	 * 构造方法
	 * @param utils 
	 */
	public Login(String url, Commons utils) {
		this.url = url;
		this._commons = utils;
	}

	/**
	 * @return the servlet_Addr PMP接口连接的URL
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param servlet_Addr PMP接口连接的URL
	 */
	public void setUrl(String servlet_Addr) {
		this.url = servlet_Addr;
	}

	/**
	 * 给平台发从消息
	 * @param loginMsg 
	 */
	public void send(String loginMsg) throws PMPException {

		// A null or empty URL is rejected with code 1000 before any connection is opened.
		if (this.url == null || this.url.length() <= 0) {
			throw new PMPException("url cannot be null", 1000);
		}
		// Every send opens a fresh connection and receiver. Any earlier instance is logged out
		// first, so logout acts on the instance created by the most recent send.
		if (loginCommunication != null) {
			loginCommunication.logout();
		}
		loginCommunication = new LoginCommunications(this.url, this._commons);
		loginCommunication.login(loginMsg);
	}

	/**
	 * 登出平台
	 */
	public void logout() {
		loginCommunication.logout();
	}

}
