package com.renvivo.pmp.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvivo.pmp.common.Commons;
import com.renvivo.pmp.common.PMPException;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:SubscribeAndQuery.java
 * 类描述:Sends subscribe, unsubscribe and query messages, each as a POST of its own to the PMP URL, and
 * passes the reply's messages to the connection's processing thread. In pull mode (pullTime above 0)
 * it also keeps the subscribed topics and sends them again every pullTime seconds, so the server can
 * answer each pull with their latest values.
 */
public class SubscribeAndQuery {
	/**
	 * Error code passed to exceptionCallback when a request could not be sent or answered
	 */
	public static final String REQUEST_FAILED_CODE = "-1001";

	/**
	 * PMP接口连接的URL
	 */
	private String url;

	private Commons _commons = null;

	/**
	 * Pull mode: the subscribed topics' entries of the subscribe message, by topic name
	 */
	private Map<String, JsonObject> pullTopics = new LinkedHashMap<String, JsonObject>();

	private Thread pullThread = null;

	public SubscribeAndQuery(String url, Commons commons) {
		this.url = url;
		this._commons = commons;
	}

	/**
	 * 发送订阅/查询消息 : sends the message and waits for the server's reply.
	 * @param msg a message of MessageBuilder
	 * @throws PMPException code 1000 when the URL is null or empty
	 */
	public void sendMessage(String msg) throws PMPException {
		if (this.url == null || this.url.length() <= 0) {
			throw new PMPException("url cannot be null", 1000);
		}
		if (_commons.pullTime > 0) {
			keepPullMsg(msg);
		}
		post(msg);
	}

	/**
	 * POSTs the message and passes the reply's messages on. A failure is passed to exceptionCallback
	 * with code -1001.
	 */
	private void post(String msg) {
		IConnection connection = ConnectionFactory.connectionInstance(url, _commons);
		connection.connectToPMP(url);
		if (connection.getConnect() == null) {
			return;
		}
		InputStream inputStream = null;
		try {
			DataOutputStream outputStream = new DataOutputStream(connection.getConnect().getOutputStream());
			outputStream.write(msg.getBytes("UTF-8"));
			outputStream.flush();
			outputStream.close();

			inputStream = connection.getConnect().getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte buff[] = new byte[2048];
			int i;
			while ((i = inputStream.read(buff, 0, buff.length)) != -1) {
				reply.write(buff, 0, i);
			}
			_commons.latestReceiveTime = System.currentTimeMillis() / 1000;
			String replyText = reply.toString("UTF-8");
			_commons.setDebugCallBack("sendMessage-reply", replyText);
			new ProcessReceiveMsgThread(_commons).notifyMsg(replyText);
		} catch (IOException e) {
			_commons.setDebugCallBack("sendMessage-IOException", e.getMessage());
			JsonObject error = new JsonObject();
			error.addProperty("code", REQUEST_FAILED_CODE);
			error.addProperty("msg", String.valueOf(e.getMessage()));
			try {
				_commons.notifier.fireOnExceptionCallback(error.toString());
			} catch (PMPException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			connection.destory();
		}
	}

	/**
	 * Pull mode: keeps the topics a subscribe message enables, drops those it disables, and makes
	 * Commons.pullMsg a subscribe message for all topics kept (empty when none is left).
	 */
	private synchronized void keepPullMsg(String msg) {
		JsonObject obj;
		try {
			obj = new JsonParser().parse(msg).getAsJsonObject();
		} catch (RuntimeException e) {
			_commons.setDebugCallBack("keepPullMsg-Exception", e.getMessage());
			return;
		}
		if (!obj.has("sub") || !obj.get("sub").isJsonArray()) {
			return;
		}
		for (JsonElement element : obj.getAsJsonArray("sub")) {
			JsonObject entry = element.getAsJsonObject();
			String topic = entry.get("tpc").getAsString();
			if (entry.has("enable") && entry.get("enable").getAsBoolean()) {
				pullTopics.put(topic, entry);
			} else {
				pullTopics.remove(topic);
			}
		}
		if (pullTopics.isEmpty()) {
			_commons.pullMsg = "";
			return;
		}
		JsonArray topics = new JsonArray();
		for (JsonObject entry : pullTopics.values()) {
			topics.add(entry);
		}
		obj.add("sub", topics);
		_commons.pullMsg = obj.toString();
		startPullThread();
	}

	/**
	 * Starts the thread sending Commons.pullMsg every pullTime seconds, unless it runs. It stops when
	 * no topic is left or the processing switch is turned off (logout, closed connection).
	 */
	private void startPullThread() {
		if (pullThread != null && pullThread.isAlive()) {
			return;
		}
		pullThread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (_commons.PROCESS_THREAD_SWITCH && _commons.pullMsg.length() > 0) {
					try {
						Thread.sleep(_commons.pullTime * 1000L);
					} catch (InterruptedException e) {
						return;
					}
					String pullMsg = _commons.pullMsg;
					if (!_commons.PROCESS_THREAD_SWITCH || pullMsg.length() == 0) {
						return;
					}
					post(pullMsg);
				}
			}
		});
		pullThread.setDaemon(true);
		pullThread.start();
	}

}
