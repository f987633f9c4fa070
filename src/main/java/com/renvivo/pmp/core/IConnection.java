package com.renvivo.pmp.core;

import java.net.HttpURLConnection;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:IConnection.java
 * 类描述:One HTTP POST connection to the PMP server
 */
public interface IConnection {

	/**
	 * @return the connection opened by connectToPMP, null if it could not be opened
	 */
	HttpURLConnection getConnect();

	void setConnect(HttpURLConnection connect);

	/**
	 * Opens a POST connection to the URL, with the proxy and timeout of the connection's Commons
	 */
	void connectToPMP(String currentUrl);

	/**
	 * Closes the connection
	 */
	void destory();

}
