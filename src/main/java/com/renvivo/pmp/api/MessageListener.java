package com.renvivo.pmp.api;

import com.renvivo.pmp.common.PMPException;
import com.renvivo.pmp.listener.BaseListener;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:MessageListener.java
 * 类描述:Receives a connection's callbacks as the JSON text of each message, see {@link EventListener}.
 */
public interface MessageListener extends BaseListener {

	void loginCallback(String msg) throws PMPException;

	void subscribeCallback(String msg) throws PMPException;

	void queryCallback(String msg) throws PMPException;

	void connectionStatusCallback(String msg) throws PMPException;

	void subscribeQueryConfirmCallback(String msg) throws PMPException;

	void debugCallback(String msg) throws PMPException;

	void exceptionCallback(String msg);

}
