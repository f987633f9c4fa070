package com.renvivo.pmp.api;

import com.renvivo.pmp.common.PMPException;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:IPMPConnection.java
 * 类描述:A connection to the PMP streaming server: login, subscribe, unsubscribe, query and logout.
 */
public interface IPMPConnection {

	/**
	 * Connection states. The status code is the "status" value of a status message, e.g.
	 * {"status":"2","msg":"close"}.
	 */
	enum State {
		/**
		 * Not logged in yet
		 */
		S_Init(0),
		/**
		 * Logged in
		 */
		S_Active(1),
		/**
		 * The connection is closed or could not be made
		 */
		S_Down(2),
		/**
		 * Nothing was read for longer than the login reply's send_timer_expire
		 */
		S_TimeOut(6);

		private final int statusCode;

		State(int statusCode) {
			this.statusCode = statusCode;
		}

		public int getStatusCode() {
			return statusCode;
		}
	}

	/**
	 * Sets the connect and read timeout in milliseconds of the connections opened afterwards
	 */
	void setConnectionTimeout(int value);

	/**
	 * Sets the status: -1 not logged in, otherwise a {@link State} code
	 */
	void setStatus(int status) throws PMPException;

	/**
	 * @return -1 until the login reply arrives, then {@link State#S_Active}'s code
	 */
	int getStatus() throws PMPException;

	/**
	 * Sends the login. The reply arrives through the listener's loginCallback.
	 */
	void login(String userName, String password) throws PMPException;

	/**
	 * Sends a subscribe (request type 1), unsubscribe (2) or query (3) request
	 */
	void submitSubscribeQueryRequest(SubscribeQueryRequest spRequest) throws PMPException;

	/**
	 * Ends the login connection
	 */
	void logout() throws PMPException;

}
