/*
 * Builds a connection from the pmp.url system property with a message-style listener, logs in and
 * polls once a second until the status leaves -1. It then subscribes to one topic and keeps the
 * process alive for eight seconds before execute returns. The pmpConnection field carries the
 * connection from execute into login, subscribe, unSubscribe and query, so execute must set it
 * before any of them run.
 */
package com.renvivo.pmp.test;

import com.renvivo.pmp.api.IPMPConnection;
import com.renvivo.pmp.api.SubscribeOrQueryBean;
import com.renvivo.pmp.api.SubscribeQueryRequest;
import com.renvivo.pmp.common.PMPException;
import com.renvivo.pmp.core.PMPConnection;

import java.io.IOException;

public class Test {
	
	IPMPConnection pmpConnection = null;
	
	public static void main(String[] args) throws IOException {
		try {
			new Test().execute();
		} catch (PMPException e) {
			e.printStackTrace();
		}
	}
	
	private void execute() throws PMPException, IOException{
		new ClientCallBackRetuenBeanSample();
		ClientCallBackRetuenMessageSample cr = new ClientCallBackRetuenMessageSample();
		
		
		// Only cr receives callbacks. This constructor is given no pull time or proxy. The pmp.url
		// system property points it at another server, e.g. the stand-in on this machine.
		pmpConnection = new  PMPConnection(System.getProperty("pmp.url", "https://pmp-server.example:8443"),cr);
		//设置连接超时时间
		pmpConnection.setConnectionTimeout(10000);

		//登录
		login();
		// Polled once a second with no upper bound, so the subscribe can start up to a second
		// after login completes.
		while(pmpConnection.getStatus() == -1){
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		//订阅
		subscribe();
		
		try {
			//为了演示效果这里线程阻塞8秒输出，主要看结果不要看效果。
			Thread.sleep(8000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * 登录
	 */
	private void login(){
		try {
			// Errors are only printed, and execute still goes on to wait on the status.
			pmpConnection.login("test", "1111");
		} catch (PMPException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 订阅
	 * 
	 */
	private void subscribe(){
		SubscribeQueryRequest sqr = new SubscribeQueryRequest();
		
		//构造订阅请求
		SubscribeOrQueryBean[] sqb = new SubscribeOrQueryBean[1];
		sqb[0] = new SubscribeOrQueryBean();
		
		// A single topic with fields p,v,t is sent as type 1, with no day or page number set.
		sqb[0].setTopicName("\\\\RealTime\\\\SGX\\\\STA1");
		sqb[0].setFileds("p,v,t");
		sqr.setRequestType(1);
		sqr.setSubscribeOrQueryBean(sqb);
		
		//提交订阅请求
		try {
			// Errors are printed only, and execute still sleeps its eight seconds.
			pmpConnection.submitSubscribeQueryRequest(sqr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 停止订阅
	 */
	private void unSubscribe(){
		SubscribeQueryRequest sqr = new SubscribeQueryRequest();
		//构造订阅请求
		SubscribeOrQueryBean[] sqb = new SubscribeOrQueryBean[1];
		sqb[0] = new SubscribeOrQueryBean();
		// Sent as type 2 for a different topic from the one subscribe() uses.
		sqb[0].setTopicName("\\\\RealTime\\\\AMEX\\\\STA1");
		sqb[0].setFileds("p,v,t");
		
		sqr.setRequestType(2);
		sqr.setSubscribeOrQueryBean(sqb);
		
		//提交订阅请求
		try {
			pmpConnection.submitSubscribeQueryRequest(sqr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 查询
	 */
	private void query(String dayNum,String pageNum){
		SubscribeQueryRequest sqr = new SubscribeQueryRequest();
		//构造订阅请求
		SubscribeOrQueryBean[] sqb = new SubscribeOrQueryBean[1];
		sqb[0] = new SubscribeOrQueryBean();
		// A fixed single-topic request with field 1, day number 0 and page number 1 is sent as
		// type 3.
		sqb[0].setTopicName("\\\\N\\\\HK\\\\HKSE\\\\0005.HK");
		sqb[0].setFileds("1");
		sqb[0].setDayNumber(0);
		sqb[0].setPageNumber(1);
		
		sqr.setRequestType(3);
		sqr.setSubscribeOrQueryBean(sqb);
		//提交订阅请求
		try {
			pmpConnection.submitSubscribeQueryRequest(sqr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
