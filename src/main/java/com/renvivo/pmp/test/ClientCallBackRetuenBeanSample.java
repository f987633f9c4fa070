/*
 * Implements EventListener by printing each callback it receives to standard output, as the
 * callback's name followed by the bean's string form. Every method only prints and returns, so
 * none of them keeps state or depends on the order of calls.
 */
package com.renvivo.pmp.test;

import com.renvivo.pmp.api.EventListener;
import com.renvivo.pmp.bean.ConfirmReturnBean;
import com.renvivo.pmp.bean.DebugBean;
import com.renvivo.pmp.bean.LoginReturnBean;
import com.renvivo.pmp.bean.PMPExceptionBean;
import com.renvivo.pmp.bean.QueryReturnBean;
import com.renvivo.pmp.bean.StatusBean;
import com.renvivo.pmp.bean.SubscribeReturnBean;
import com.renvivo.pmp.common.PMPException;

/**
 * Prints every callback of a connection, as beans.
 */
public class ClientCallBackRetuenBeanSample implements EventListener {

	@Override
	public void loginCallback(LoginReturnBean loginReturnBean) throws PMPException {
		// A null bean prints as "null" through string concatenation, so this line does not throw
		// on it.
		System.out.println("loginCallback: " + loginReturnBean);
	}

	@Override
	public void subscribeCallback(SubscribeReturnBean subscribeReturnBean) throws PMPException {
		System.out.println("subscribeCallback: " + subscribeReturnBean);
	}

	@Override
	public void queryCallback(QueryReturnBean queryReturnBean) throws PMPException {
		System.out.println("queryCallback: " + queryReturnBean);
	}

	@Override
	public void connectionStatusCallback(StatusBean statusBean) throws PMPException {
		System.out.println("connectionStatusCallback: " + statusBean);
	}

	@Override
	public void subscribeQueryConfirmCallback(ConfirmReturnBean confirmReturnBean) throws PMPException {
		System.out.println("subscribeQueryConfirmCallback: " + confirmReturnBean);
	}

	@Override
	public void debugCallback(DebugBean debugBean) throws PMPException {
		System.out.println("debugCallback: " + debugBean);
	}

	/**
	 * Unlike the other callbacks, this one declares no PMPException, so it cannot pass that
	 * checked exception back to its caller.
	 */
	@Override
	public void exceptionCallback(PMPExceptionBean pmpExceptionBean) {
		System.out.println("exceptionCallback: " + pmpExceptionBean);
	}

}
