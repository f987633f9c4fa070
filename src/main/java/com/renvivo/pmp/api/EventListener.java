package com.renvivo.pmp.api;

import com.renvivo.pmp.bean.ConfirmReturnBean;
import com.renvivo.pmp.bean.DebugBean;
import com.renvivo.pmp.bean.LoginReturnBean;
import com.renvivo.pmp.bean.PMPExceptionBean;
import com.renvivo.pmp.bean.QueryReturnBean;
import com.renvivo.pmp.bean.StatusBean;
import com.renvivo.pmp.bean.SubscribeReturnBean;
import com.renvivo.pmp.common.PMPException;
import com.renvivo.pmp.listener.BaseListener;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:EventListener.java
 * 类描述:Receives a connection's callbacks as beans. They are called on the connection's processing
 * thread, debug and status callbacks also on the reading thread.
 */
public interface EventListener extends BaseListener {

	/**
	 * The server accepted the login
	 */
	void loginCallback(LoginReturnBean loginReturnBean) throws PMPException;

	/**
	 * New values of subscribed topics
	 */
	void subscribeCallback(SubscribeReturnBean subscribeReturnBean) throws PMPException;

	/**
	 * The result of a query
	 */
	void queryCallback(QueryReturnBean queryReturnBean) throws PMPException;

	/**
	 * The connection's state changed, see {@link IPMPConnection.State}
	 */
	void connectionStatusCallback(StatusBean statusBean) throws PMPException;

	/**
	 * The server's answer to a subscribe, unsubscribe or query request, one value per topic
	 */
	void subscribeQueryConfirmCallback(ConfirmReturnBean confirmReturnBean) throws PMPException;

	/**
	 * Details of what the connection does, for logs
	 */
	void debugCallback(DebugBean debugBean) throws PMPException;

	/**
	 * An error: a refused login (code of the reply's rc), a failed request (-1001) or a session the
	 * server no longer knows (-1002)
	 */
	void exceptionCallback(PMPExceptionBean pmpExceptionBean);

}
