package com.renvivo.pmp.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.renvivo.pmp.api.IPMPConnection;
import com.renvivo.pmp.common.Commons;
import com.renvivo.pmp.common.LoginRetunBean;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:ProcessReceiveMsgThread.java
 * 类描述:Takes the text the server sends, in pieces as it is read, cuts it into whole JSON objects and
 * queues them in Commons.loginReturnMsgQueue (notifyMsg); as a thread, it takes the messages from
 * that queue and hands each one to the listeners according to its kind (run). Text between two
 * objects, such as line breaks, is skipped.
 */
public class ProcessReceiveMsgThread implements Runnable {

	/**
	 * id of the server's heartbeat message {"id":"hb","sendtime":"..."}
	 */
	public static final String HEART_BEAT_ID = "hb";

	/**
	 * "type" of a data message: answer to a request, subscription push, query result
	 */
	public static final String TYPE_CONFIRM = "confirm";
	public static final String TYPE_SUBSCRIBE = "sub";
	public static final String TYPE_QUERY = "qry";

	private Commons _commons = null;

	private JsonParser parser = new JsonParser();

	/**
	 * Text read and not yet cut into messages
	 */
	private StringBuilder buffer = new StringBuilder();
	/**
	 * Scanning state of buffer: next index to look at, start of the current object, brace depth,
	 * inside a string, after a backslash in a string
	 */
	private int scanIndex = 0;
	private int start = -1;
	private int depth = 0;
	private boolean inString = false;
	private boolean escape = false;

	public ProcessReceiveMsgThread(Commons commons) {
		_commons = commons;
	}

	/**
	 * 接收平台发来的数据 : adds a piece of the server's text and queues every message it completes.
	 */
	public void notifyMsg(String msgBuff) {
		synchronized (buffer) {
			buffer.append(msgBuff);
			String msg;
			while ((msg = nextMessage()) != null) {
				_commons.loginReturnMsgQueue.offer(msg);
			}
		}
		synchronized (_commons.loginReturnMsgQueue) {
			_commons.loginReturnMsgQueue.notifyAll();
		}
	}

	/**
	 * 处理消息队列 : handles the queued messages until the processing switch is turned off.
	 */
	@Override
	public void run() {
		while (_commons.PROCESS_THREAD_SWITCH) {
			String msg = _commons.loginReturnMsgQueue.poll();
			if (msg == null) {
				synchronized (_commons.loginReturnMsgQueue) {
					try {
						_commons.loginReturnMsgQueue.wait(100);
					} catch (InterruptedException e) {
						return;
					}
				}
				continue;
			}
			try {
				processMsg(msg);
			} catch (Exception e) {
				_commons.setDebugCallBack("processMsg-Exception", e.toString());
				e.printStackTrace();
			}
		}
	}

	/**
	 * Cuts the next whole JSON object off the front of the buffer, or returns null if there is none yet.
	 */
	private String nextMessage() {
		while (scanIndex < buffer.length()) {
			char c = buffer.charAt(scanIndex++);
			if (depth == 0) {
				if (c == '{') {
					depth = 1;
					start = scanIndex - 1;
				}
				continue;
			}
			if (inString) {
				if (escape) {
					escape = false;
				} else if (c == '\\') {
					escape = true;
				} else if (c == '"') {
					inString = false;
				}
			} else if (c == '"') {
				inString = true;
			} else if (c == '{') {
				depth++;
			} else if (c == '}') {
				depth--;
				if (depth == 0) {
					String msg = buffer.substring(start, scanIndex);
					buffer.delete(0, scanIndex);
					scanIndex = 0;
					start = -1;
					return msg;
				}
			}
		}
		if (depth == 0) {
			buffer.setLength(0);
			scanIndex = 0;
		}
		return null;
	}

	/**
	 * Hands one message to the listeners: a login reply by "id":"login", a data message by
	 * "id":"data" and its "type", a heartbeat by "id":"hb", a status by its "status" and an error by
	 * its "code".
	 */
	private void processMsg(String msg) throws Exception {
		JsonObject obj;
		try {
			JsonElement element = parser.parse(msg);
			if (!element.isJsonObject()) {
				return;
			}
			obj = element.getAsJsonObject();
		} catch (JsonParseException e) {
			_commons.setDebugCallBack("processMsg-JsonParseException", e.getMessage());
			return;
		}

		String id = getString(obj, "id");
		if (Commons.LONGIN_ID.equals(id)) {
			processLogin(obj, msg);
		} else if (Commons.SUB_AND_QUERY_ID.equals(id)) {
			String type = getString(obj, "type");
			if (TYPE_SUBSCRIBE.equals(type)) {
				_commons.notifier.fireOnSubscribeCallback(msg);
			} else if (TYPE_QUERY.equals(type)) {
				_commons.notifier.fireOnQueryCallback(msg);
			} else if (TYPE_CONFIRM.equals(type)) {
				_commons.notifier.fireOnConfirmCallback(msg);
			} else {
				_commons.setDebugCallBack("processMsg-unknownType", String.valueOf(type));
			}
		} else if (HEART_BEAT_ID.equals(id)) {
			_commons.heartBeat = getString(obj, "sendtime");
		} else if (obj.has("status")) {
			_commons.notifier.fireOnConnectionStatusCallback(msg);
			// the server ends the connection, e.g. {"status":"2","msg":"close"}
			if (String.valueOf(IPMPConnection.State.S_Down.getStatusCode()).equals(getString(obj, "status"))) {
				_commons.PROCESS_THREAD_SWITCH = false;
			}
		} else if (obj.has("code")) {
			_commons.notifier.fireOnExceptionCallback(msg);
		} else {
			_commons.setDebugCallBack("processMsg-unknownMessage", String.valueOf(id));
		}
	}

	/**
	 * A login reply with rc 0 keeps the session (name, sid and cid as JSON text for the later
	 * messages), makes the connection active and calls loginCallback. Any other rc is passed on as an
	 * error with that code and ends the connection's threads.
	 */
	private void processLogin(JsonObject obj, String msg) throws Exception {
		int rc = obj.has("rc") && obj.get("rc").isJsonPrimitive() ? obj.get("rc").getAsInt() : 0;
		if (rc != 0) {
			JsonObject error = new JsonObject();
			error.addProperty("code", String.valueOf(rc));
			error.addProperty("msg", obj.has("msg") ? getString(obj, "msg") : "login refused");
			_commons.notifier.fireOnExceptionCallback(error.toString());
			_commons.PROCESS_THREAD_SWITCH = false;
			return;
		}
		LoginRetunBean loginRetunBean = new LoginRetunBean();
		loginRetunBean.setName(String.valueOf(obj.get("name")));
		loginRetunBean.setSid(String.valueOf(obj.get("sid")));
		loginRetunBean.setCid(String.valueOf(obj.get("cid")));
		if (obj.has("send_timer_expire") && obj.get("send_timer_expire").isJsonPrimitive()) {
			loginRetunBean.setSendTimerExpire(obj.get("send_timer_expire").getAsInt());
		}
		_commons.loginRetunBean = loginRetunBean;
		_commons.sid = getString(obj, "sid");
		// active before loginCallback, so listeners may subscribe from within it
		_commons.setPMPConnectionStatus(IPMPConnection.State.S_Active.getStatusCode());
		_commons.setCallBackStatus(IPMPConnection.State.S_Active, "login", false);
		_commons.notifier.fireOnLoginCallback(msg);
	}

	private String getString(JsonObject obj, String key) {
		JsonElement element = obj.get(key);
		if (element == null || element.isJsonNull()) {
			return null;
		}
		return element.isJsonPrimitive() ? element.getAsString() : element.toString();
	}

}
