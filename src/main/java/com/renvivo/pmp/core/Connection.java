/*
 * Opens an HTTP POST connection to a given URL, going through the shared proxy when one is set,
 * and applies the shared timeout. The opened HttpURLConnection is kept in a field that callers
 * read back through getConnect. Failures while opening are reported through the shared debug and
 * status callbacks rather than thrown, and the S_Down status call also clears the shared thread
 * switch.
 */
package com.renvivo.pmp.core;

import com.renvivo.pmp.api.IPMPConnection;
import com.renvivo.pmp.common.Commons;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:Connection.java 
 * 类描述:负责MOBILE PMP平台之间的http连接，用于连接同一份接口，使用不同的URL做区分
 */
public class Connection implements IConnection {
	/**
	 * HttpURLConnection
	 */
	private HttpURLConnection connect;
	private Commons _commons = null;

	public Connection(Commons commons) {
		_commons = commons;
	}

	@Override
	public HttpURLConnection getConnect() {
		return connect;
	}

	@Override
	public void setConnect(HttpURLConnection connect) {
		this.connect = connect;
	}

	@Override
	public void connectToPMP(String currentUrl) {
		try {
			if (this._commons.proxy != null) {
				this.connect = (HttpURLConnection) new URL(currentUrl)
						.openConnection(this._commons.proxy);
			} else {
				this.connect = (HttpURLConnection) new URL(currentUrl)
						.openConnection();
			}
			// Only a positive timeout is applied, so the default -1 leaves every timeout
			// untouched. These calls set process-wide system properties, unlike the per-connection
			// setters further down.
			if (_commons.getConnectionTimeout() > 0) {
				System.setProperty("sun.net.client.defaultConnectTimeout",
						String.valueOf(_commons.getConnectionTimeout()));
				System.setProperty("sun.net.client.defaultReadTimeout",
						String.valueOf(_commons.getConnectionTimeout()));
			}
			// POST with both input and output enabled lets one connection carry the written
			// request and the streamed reply. setDefaultUseCaches also changes the caching default
			// for URLConnections created afterwards.
			connect.setRequestMethod("POST");
			connect.setDefaultUseCaches(false);
			connect.setUseCaches(false);
			connect.setDoInput(true);
			connect.setDoOutput(true);
			if (_commons.getConnectionTimeout() > 0) {
				connect.setConnectTimeout(_commons.getConnectionTimeout());
				connect.setReadTimeout(_commons.getConnectionTimeout());
			}
		} catch (MalformedURLException e) {
			_commons.setDebugCallBack("connectToPMP-MalformedURLException",
					e.getMessage());
			// When the URL or openConnection fails, the connect field is never assigned by this
			// call, so on a fresh instance it stays null. LoginCommunications checks for that
			// through getConnect.
			_commons.setCallBackStatus(IPMPConnection.State.S_Down, "MalformedURLException");
			e.printStackTrace();
		} catch (IOException e) {
			_commons.setDebugCallBack("connectToPMP-IOException",
					e.getMessage());
			_commons.setCallBackStatus(IPMPConnection.State.S_Down, "IOException");
			e.printStackTrace();
		}
	}

	@Override
	public void destory() {
		// Needs connectToPMP to have assigned connect first.
		connect.disconnect();
	}

}
