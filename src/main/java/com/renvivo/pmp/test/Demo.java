/*
 * Command-line client that parses five arguments and then starts a worker thread. The worker opens
 * a PMPConnection whose listener prints every callback, logs in, and waits for the status to leave
 * -1. It then subscribes to the first topicNumber topics and, if queryTime is positive, submits
 * one query every queryTime seconds. Meanwhile the main thread reads stdin until it sees 'y' or
 * end of input, sets bExit and logs out the shared connection. The two threads share state only
 * through the static fields, and bExit is volatile so the query loop sees the stop request.
 */
package com.renvivo.pmp.test;

import com.renvivo.pmp.api.EventListener;
import com.renvivo.pmp.api.IPMPConnection;
import com.renvivo.pmp.api.SubscribeOrQueryBean;
import com.renvivo.pmp.api.SubscribeQueryRequest;
import com.renvivo.pmp.bean.ConfirmReturnBean;
import com.renvivo.pmp.bean.DebugBean;
import com.renvivo.pmp.bean.Items;
import com.renvivo.pmp.bean.LoginReturnBean;
import com.renvivo.pmp.bean.PMPExceptionBean;
import com.renvivo.pmp.bean.QueryReturnBean;
import com.renvivo.pmp.bean.QueryReturnValues;
import com.renvivo.pmp.bean.StatusBean;
import com.renvivo.pmp.bean.SubscribeReturnBean;
import com.renvivo.pmp.bean.SubscribeReturnValues;
import com.renvivo.pmp.common.PMPException;
import com.renvivo.pmp.core.PMPConnection;

import java.io.IOException;
import java.net.Proxy;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 这是一个随心所欲的demo，无法演示所有接口，凑合看吧。
 * 
 * 输入命令：java -jar pmpdemo.jar PMPURL pullTime enableHeader topicNumber queryTime
 * 
 * 例子：java -jar pmpdemo.jar http://pmpserviceip:port/ -1 false 5 900
 * 
 * Common类里面可以设置订阅的主题
 * 
 */
public class Demo {
	/**
	 * Only a default; main always overwrites it from args[0] once the argument count check passes.
	 */
	private static String PMPUrl = "http://10.30.84.44:80/";
	/**
	 * Set by main once the user types 'y' or input ends; the query loop in go() reads it between
	 * sleeps.
	 */
	public static volatile boolean bExit =false;
	public static boolean enableHeader = false;
	/**
	 * Suffix for the query topic name; query() advances it through 1, 2, 3, 4, 5 and back to 1.
	 */
	static  int queryIndex=1;
	/**
	 * Stays true until the first subscribeCallback finishes its one-second pause.
	 */
	private static boolean isInit =true;
	/**
	 * Assigned in go() on the worker thread and read by main for logout; it stays null if the
	 * constructor throws, which is why main checks it.
	 */
	static IPMPConnection pmpConnection;
	private static int pullTime =-1;
	/**
	 * Seconds between queries; zero or negative turns querying off.
	 */
	private static int queryTime =-1;
	/**
	 * How many topics are taken from the start of Common.Topic_Subscrib_Names; zero or negative
	 * skips subscribing.
	 */
	private static int topicNumber=-1;
	private boolean change = true;
	public static void main(String[] args) throws IOException, PMPException {
		
		// Exactly five arguments are required; with any other count it prints usage, waits for one
		// byte of input and returns.
		if(args.length!=5){
			System.out.println("usage:  java -jar pmpdemo.jar pmpurl pulltime enableHeader topicNumber queryTime");
			System.in.read();
			return;
		}
		PMPUrl = args[0];
		// parseInt throws NumberFormatException on non-numeric text, which nothing catches, so
		// main ends before the worker starts.
		pullTime =Integer.parseInt(args[1]);
		// Boolean.parseBoolean gives true only for "true" in any letter case; any other text gives
		// false.
		enableHeader = Boolean.parseBoolean(args[2]);
		topicNumber=Integer.parseInt(args[3]);
		queryTime =Integer.parseInt(args[4]);
		// Clamped so subscribe() never indexes past the topic array, e.g. a request for 5 with 3
		// names becomes 3.
		if(Common.Topic_Subscrib_Names.length<topicNumber)
			topicNumber=Common.Topic_Subscrib_Names.length;
		
		System.out.println("PMP URL:"+PMPUrl);
		System.out.println("PMP PULL TIME:"+String.valueOf(pullTime));
		System.out.println("PMP header enable:"+String.valueOf(enableHeader));
		System.out.println("PMP topic Number:"+String.valueOf(topicNumber));
		System.out.println("query internal:"+String.valueOf(queryTime));
		
		// All connection work runs on this thread, leaving the main thread free to watch stdin.
		new Thread(new Runnable() {
			public void run() {
				go();
			}
		}).start();
		
		// Discards every byte until 'y' arrives or read() returns -1 at end of stream.
		int key;
		while((key=System.in.read())!='y' && key!=-1);
		
		// Only stops the query loop at its next check and does not interrupt a subscribe in
		// progress.
		bExit = true;
		
		System.out.println("exit...");

		if(pmpConnection!=null)
			pmpConnection.logout();
		System.out.println("exit...0");
				// After logout, main waits on several more input reads and prints progress between
				// them before returning.
				System.in.read();
				System.in.read();
				System.in.read();
				System.in.read();
				
				System.out.println("exit...1");
		System.in.read();
	}
	
	
	
	/**
	 * 登录
	 */
	private static void login(IPMPConnection pmpConnection){
		// Failures are only printed, so go() does not learn of them and goes on to poll the
		// status.
		try {
			System.out.println("begin login "+pmpConnection.hashCode());
			pmpConnection.login("test", "1111");
			Date dt = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
			System.out.println(sdf.format(dt)+" -- login pmp ");
			System.out.println("end login"+pmpConnection.hashCode());
		} catch (PMPException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 订阅
	 * 
	 */
	private static void subscribe(){
		System.out.println("begin subscribe"+pmpConnection.hashCode());
		SubscribeQueryRequest sqr = new SubscribeQueryRequest();
		
		//构造订阅请求
		SubscribeOrQueryBean[] sqb = new SubscribeOrQueryBean[topicNumber];
		// Fields depend on i%3: with topicNumber 5 the topics get p,v,t then p,v then p then p,v,t
		// then p,v.
		for (int i = 0; i < sqb.length && i<topicNumber; i++) {
			sqb[i] = new SubscribeOrQueryBean();
			sqb[i].setTopicName(Common.Topic_Subscrib_Names[i]);
			String fileds = "";
			int mod = i%3;
			if(mod == 0)
				fileds = "p,v,t";
			else if(mod == 1)
				fileds ="p,v";
			else if(mod == 2)
				fileds = "p";
			
			sqb[i].setFileds(fileds);
			// Every subscribed topic is sent with day number 0 and page number -1.
			sqb[i].setDayNumber(0);
			sqb[i].setPageNumber(-1);

		}
		// In this file subscribing uses type 1, unSubscribe() uses 2 and query() uses 3.
		sqr.setRequestType(1);
		sqr.setSubscribeOrQueryBean(sqb);
		
		
		//提交订阅请求
		try {
			// Submission errors are printed and swallowed, so go() still prints end subscribe and
			// carries on.
			pmpConnection.submitSubscribeQueryRequest(sqr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 查询
	 */
	private static void query(){
		// Reads and advances the shared queryIndex; in this file it is called only from the loop
		// in go() on the worker thread.
		SubscribeQueryRequest sqr = new SubscribeQueryRequest();
		SubscribeOrQueryBean[] sqb = new SubscribeOrQueryBean[1];
		sqb[0] = new SubscribeOrQueryBean();
		// The current index is appended to the topic name, so successive calls cycle through five
		// topics ending in 1 to 5.
		sqb[0].setTopicName("\\\\RealTime\\\\AMEX\\\\STA2"+queryIndex);
		
		System.out.println("submit query:"+sqb[0].getTopicName());
		// The index is advanced after printing, so the printed name is the one that is submitted.
		queryIndex ++;
		if(queryIndex>5)
			queryIndex =1;
		
		sqb[0].setFileds("p,v,t");
		// Unlike subscribe(), a query sends day number 900 and page number 0.
		sqb[0].setDayNumber(900);
		sqb[0].setPageNumber(0);

		sqr.setRequestType(3);
		sqr.setSubscribeOrQueryBean(sqb);
		try {
			pmpConnection.submitSubscribeQueryRequest(sqr);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 停止订阅
	 */
	private void unSubscribe(IPMPConnection connection){
		System.out.println("stop subscribe"+pmpConnection.hashCode());
		SubscribeQueryRequest sqr = new SubscribeQueryRequest();
		
		//构造订阅请求
		SubscribeOrQueryBean[] sqb = new SubscribeOrQueryBean[Common.Topic_Subscrib_Names.length];
		for (int i = 0; i < sqb.length; i++) {
			sqb[i] = new SubscribeOrQueryBean();
			sqb[i].setTopicName(Common.Topic_Subscrib_Names[i]);
			sqb[i].setFileds("");
		}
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
	 * Declares the listener locally and then drives the connection through login, subscribe and
	 * query; any exception from construction onward ends the worker, and main has no way to
	 * notice.
	 */
	private static void go(){
		 class ClientCallBackRetuenBeanSample implements EventListener{

			@Override
			public void loginCallback(LoginReturnBean lrb) throws PMPException {
				StringBuilder sb = new StringBuilder();
				sb.append("id=").append(lrb.getId()).append(" ");
				sb.append("sid=").append(lrb.getSid()).append(" ");
				sb.append("send_timer_expire=").append(lrb.getSend_timer_expire()).append(" ");
				sb.append("name=").append(lrb.getName()).append(" ");
				sb.append("reset_timer=").append(lrb.getReset_timer()).append(" ");
				sb.append("recv_timer=").append(lrb.getRecv_timer()).append(" ");
				sb.append("cid=").append(lrb.getCid()).append(" ");
				sb.append("rc=").append(lrb.getRc()).append(" ");
				
				System.out.println("loginCallback:"+lrb);
				
				Date dt = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
				System.out.println(sdf.format(dt)+" -- loginCallback: "+lrb.toString());

			}

			@Override
			public void subscribeCallback(SubscribeReturnBean srb) throws PMPException {
				System.out.println("subscribeCallback:"+srb);
				
				SubscribeReturnValues[] rvs = srb.getSubscribeReturnValues();
				for(int j=0;j<rvs.length;j++){
				Items[] items = rvs[j].getItem();
				
				// One timestamp is taken per return value, so all of its items print with the same
				// time; an empty items array prints nothing.
				Date dt = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
				for (Items i : items) {
					System.out.println(sdf.format(dt)+" -- subscribeCallback: "+rvs[j].getTpc()+" - "+i.getVal().toString());
				}
				}
				// Only the first subscribe callback sleeps one second, holding the thread that
				// delivered it. The flag is cleared after the sleep, so an interrupt leaves it set
				// and the next callback sleeps again.
				if(isInit){
					try {
						Thread.sleep(1000);
						isInit = false;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void queryCallback(QueryReturnBean qrb) throws PMPException {
				System.out.println("queryCallback:"+qrb);
				
				QueryReturnValues[] rvs = qrb.getQueryReturnValues();
				// Prints the same way as subscribeCallback, but without the first-call pause.
				for(int j=0;j<rvs.length;j++){
					Items[] items = rvs[j].getItem();
					
					Date dt = new Date();
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
					for (Items i : items) {
						System.out.println(sdf.format(dt)+" -- queryCallback: "+rvs[j].getTpc()+" - "+i.getVal().toString());
					}
				}
			}

			@Override
			public void connectionStatusCallback(StatusBean sb) throws PMPException {
				System.out.println("connectionStatusCallback:"+sb);
				
				
				Date dt = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
				System.out.println(sdf.format(dt)+" -- connectionStatusCallback: "+sb.toString());
			}

			@Override
			public void subscribeQueryConfirmCallback(ConfirmReturnBean crb) throws PMPException {
				Date dt = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
				System.out.println(sdf.format(dt)+" -- subscribeQueryConfirmCallback: "+crb.toString());
				System.out.println("subscribeQueryConfirmCallback: "+crb);
			}

			@Override
			public void debugCallback(DebugBean db) throws PMPException {
				Date dt = new Date();
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
				System.out.println(sdf.format(dt)+" -- debugCallback: "+db.getKey()+" - "+db.getMsg());
				
				System.out.println("debugCallback: "+db);
			}


			@Override
			public void exceptionCallback(PMPExceptionBean e) {
				System.out.println("exceptionCallback: "+e);
			}

		}
		
		ClientCallBackRetuenBeanSample clientCallBack=new ClientCallBackRetuenBeanSample();
		try {
			// Proxy.NO_PROXY makes the connection go direct and ignore any system proxy settings.
			pmpConnection = new PMPConnection(PMPUrl, Proxy.NO_PROXY, clientCallBack,pullTime);//pullTime是拉取数据的时间
			
			pmpConnection.setConnectionTimeout(10000);
			
			login(pmpConnection);//登录
			// Polls every 100 ms with no upper bound, so subscribing and querying wait until the
			// status changes from -1.
			while(pmpConnection.getStatus() == -1){
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			System.out.println("PMPConnectionFactory.connectionStatus:"+String.valueOf(pmpConnection.getStatus()));
			
			//订阅和查询
			if(topicNumber>0){
				  // Runs once; topicNumber was already clamped in main.
				  subscribe();
				  System.out.println("end subscribe");
			}
			if(queryTime>0){
				// One query goes out at once, then bExit is checked only after each full sleep, so
				// with queryTime 900 a stop can take up to 900000 ms to be seen.
				while(!bExit){
					query();
					try {
						Thread.sleep(queryTime*1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			// Catches construction, timeout and status errors; the thread then ends without
			// logging out.
			e.printStackTrace();
		}
	}

}
