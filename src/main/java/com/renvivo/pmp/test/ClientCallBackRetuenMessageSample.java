/*
 * Implements MessageListener by printing each callback's message string to standard output after
 * the callback's name, with no parsing and no state kept between calls.
 */
package com.renvivo.pmp.test;

import com.renvivo.pmp.api.MessageListener;
import com.renvivo.pmp.common.PMPException;

/**
 * Prints every callback of a connection, as the JSON text of the message.
 */
public class ClientCallBackRetuenMessageSample implements MessageListener {

	@Override
	public void loginCallback(String msg) throws PMPException {
		// The message is printed as received; a null message prints as "null".
		System.out.println("loginCallback: " + msg);
	}

	@Override
	public void subscribeCallback(String msg) throws PMPException {
		System.out.println("subscribeCallback: " + msg);
	}

	@Override
	public void queryCallback(String msg) throws PMPException {
		System.out.println("queryCallback: " + msg);
	}

	@Override
	public void connectionStatusCallback(String msg) throws PMPException {
		System.out.println("connectionStatusCallback: " + msg);
	}

	@Override
	public void subscribeQueryConfirmCallback(String msg) throws PMPException {
		System.out.println("subscribeQueryConfirmCallback: " + msg);
	}

	@Override
	public void debugCallback(String msg) throws PMPException {
		System.out.println("debugCallback: " + msg);
	}

	/**
	 * Unlike the other callbacks, this one declares no PMPException, so it cannot throw that
	 * checked exception back.
	 */
	@Override
	public void exceptionCallback(String msg) {
		System.out.println("exceptionCallback: " + msg);
	}

}
