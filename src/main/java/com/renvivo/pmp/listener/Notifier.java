/*
 * Passes each message to every listener in the order they were added: a MessageListener gets the
 * JSON text and an EventListener gets a bean. Each fire method builds its bean only when it
 * reaches the first EventListener, and then gives that same instance to every later one. If
 * parsing or a listener throws, the PMPException leaves the loop, so the listeners after it get
 * nothing for that message. The list is a CopyOnWriteArrayList, so a listener added during a
 * dispatch does not disturb the loop already running.
 */
package com.renvivo.pmp.listener;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.renvivo.pmp.api.EventListener;
import com.renvivo.pmp.api.MessageListener;
import com.renvivo.pmp.bean.ConfirmReturnBean;
import com.renvivo.pmp.bean.ConfirmValues;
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

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:Notifier.java
 * 类描述:Hands each message of a connection to its listeners: the JSON text to a
 * {@link MessageListener}, a bean made from it to an {@link EventListener}.
 */
public class Notifier {
	/**
	 * The listeners, in the order they were added
	 */
	private List<BaseListener> listeners = new CopyOnWriteArrayList<BaseListener>();

	private Gson gson = new Gson();

	private JsonParser parser = new JsonParser();

	/**
	 * Adds a listener; null and a listener already added are ignored.
	 */
	public void addListener(BaseListener listener) {
		// contains compares with equals, so a listener equal to one already in the list is
		// ignored.
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * Login reply, e.g. {"id":"login","rc":0,"sid":"s1","cid":"c1","name":"test","send_timer_expire":30}
	 */
	public void fireOnLoginCallback(String msg) throws PMPException {
		LoginReturnBean bean = null;
		for (BaseListener listener : listeners) {
			if (listener instanceof MessageListener) {
				((MessageListener) listener).loginCallback(msg);
			}
			// This is a separate if and not an else, so a listener that implements both interfaces
			// gets the text first and then the bean.
			if (listener instanceof EventListener) {
				if (bean == null) {
					// Parsing happens only here. With no EventListener, a message that cannot be
					// parsed still reaches every MessageListener without error.
					bean = fromJson(msg, LoginReturnBean.class);
				}
				((EventListener) listener).loginCallback(bean);
			}
		}
	}

	/**
	 * Subscription push: {"id":"data","type":"sub","val":[{"rc":0,"tpc":"..","item":[{"fmt":"json","item":"1","page":0,"val":"{..}"}]}]}
	 */
	public void fireOnSubscribeCallback(String msg) throws PMPException {
		SubscribeReturnBean bean = null;
		for (BaseListener listener : listeners) {
			if (listener instanceof MessageListener) {
				((MessageListener) listener).subscribeCallback(msg);
			}
			if (listener instanceof EventListener) {
				if (bean == null) {
					JsonObject obj = toJsonObject(msg);
					bean = new SubscribeReturnBean();
					bean.setId(getString(obj, "id"));
					// getValues gives an empty array when "val" is missing, so values is never
					// null here. A JSON null entry stays null and the null check below skips it.
					SubscribeReturnValues[] values = fromJson(getValues(obj), SubscribeReturnValues[].class);
					for (SubscribeReturnValues value : values) {
						// An entry with no "item" gets an empty array, so listeners can loop over
						// items without checking for null.
						if (value != null && value.getItem() == null) {
							value.setItem(new Items[0]);
						}
					}
					bean.setSubscribeReturnValues(values);
				}
				((EventListener) listener).subscribeCallback(bean);
			}
		}
	}

	/**
	 * Query result: {"id":"data","type":"qry","val":[{"rc":0,"tpc":"..","day":900,"page":0,"item":[..]}]}
	 */
	public void fireOnQueryCallback(String msg) throws PMPException {
		QueryReturnBean bean = null;
		for (BaseListener listener : listeners) {
			if (listener instanceof MessageListener) {
				((MessageListener) listener).queryCallback(msg);
			}
			if (listener instanceof EventListener) {
				if (bean == null) {
					JsonObject obj = toJsonObject(msg);
					bean = new QueryReturnBean();
					bean.setId(getString(obj, "id"));
					QueryReturnValues[] values = fromJson(getValues(obj), QueryReturnValues[].class);
					for (QueryReturnValues value : values) {
						if (value != null && value.getItem() == null) {
							value.setItem(new Items[0]);
						}
					}
					bean.setQueryReturnValues(values);
				}
				((EventListener) listener).queryCallback(bean);
			}
		}
	}

	/**
	 * Answer to a request: {"id":"data","type":"confirm","val":[{"rc":0,"tpc":"..","day":0,"page":0}]}
	 */
	public void fireOnConfirmCallback(String msg) throws PMPException {
		ConfirmReturnBean bean = null;
		for (BaseListener listener : listeners) {
			if (listener instanceof MessageListener) {
				((MessageListener) listener).subscribeQueryConfirmCallback(msg);
			}
			if (listener instanceof EventListener) {
				if (bean == null) {
					bean = fromJson(msg, ConfirmReturnBean.class);
					// A confirm message with no "val" gets an empty ConfirmValues array in place
					// of null.
					if (bean.getVal() == null) {
						bean.setVal(new ConfirmValues[0]);
					}
				}
				((EventListener) listener).subscribeQueryConfirmCallback(bean);
			}
		}
	}

	/**
	 * Status, e.g. {"status":"2","msg":"close"}
	 */
	public void fireOnConnectionStatusCallback(String msg) throws PMPException {
		StatusBean bean = null;
		for (BaseListener listener : listeners) {
			if (listener instanceof MessageListener) {
				((MessageListener) listener).connectionStatusCallback(msg);
			}
			if (listener instanceof EventListener) {
				if (bean == null) {
					// Index 0 is the status code and index 1 is the reason. Neither is null.
					String[] values = readTwoValues(msg, "status");
					bean = new StatusBean();
					bean.setStatus(values[0]);
					bean.setMsg(values[1]);
				}
				((EventListener) listener).connectionStatusCallback(bean);
			}
		}
	}

	/**
	 * Debug detail, e.g. {"key":"notifyMsg","msg":"..."}
	 */
	public void fireOnDebugCallback(String msg) throws PMPException {
		DebugBean bean = null;
		for (BaseListener listener : listeners) {
			if (listener instanceof MessageListener) {
				((MessageListener) listener).debugCallback(msg);
			}
			if (listener instanceof EventListener) {
				if (bean == null) {
					String[] values = readTwoValues(msg, "key");
					bean = new DebugBean();
					bean.setKey(values[0]);
					bean.setMsg(values[1]);
				}
				((EventListener) listener).debugCallback(bean);
			}
		}
	}

	/**
	 * Error, e.g. {"code":"-1001","msg":"Connection refused"}
	 */
	public void fireOnExceptionCallback(String msg) throws PMPException {
		PMPExceptionBean bean = null;
		for (BaseListener listener : listeners) {
			if (listener instanceof MessageListener) {
				((MessageListener) listener).exceptionCallback(msg);
			}
			if (listener instanceof EventListener) {
				if (bean == null) {
					String[] values = readTwoValues(msg, "code");
					bean = new PMPExceptionBean();
					bean.setCode(values[0]);
					bean.setMsg(values[1]);
				}
				((EventListener) listener).exceptionCallback(bean);
			}
		}
	}

	/**
	 * Reads the two values of a message {"<firstKey>":"..","msg":".."}. Commons writes these without
	 * escaping, so a message of exactly that form is read by position, any other as JSON. Neither
	 * value is ever null.
	 */
	private String[] readTwoValues(String msg, String firstKey) {
		String prefix = "{\"" + firstKey + "\":\"";
		String separator = "\",\"msg\":\"";
		// indexOf finds the first separator. So if the first value contains that same text, the
		// split happens there.
		int sep = msg.indexOf(separator);
		// Example: {"status":"2","msg":"close"} has length 28, prefix length 11 and sep 12. The
		// first value is substring(11,12), which is "2". The second is substring(21,26), which is
		// "close". The last check keeps the second range valid when the separator overlaps the
		// closing quote.
		if (msg.startsWith(prefix) && sep >= prefix.length() && msg.endsWith("\"}")
				&& sep + separator.length() <= msg.length() - 2) {
			return new String[] { msg.substring(prefix.length(), sep),
					msg.substring(sep + separator.length(), msg.length() - 2) };
		}
		try {
			JsonObject obj = toJsonObject(msg);
			// A JSON-shaped message with a missing or null key gives "" for that value.
			return new String[] { nonNull(getString(obj, firstKey)), nonNull(getString(obj, "msg")) };
		} catch (PMPException e) {
			// Text that cannot be parsed keeps the whole message as the reason, with an empty
			// first value.
			return new String[] { "", msg };
		}
	}

	private String nonNull(String value) {
		return value == null ? "" : value;
	}

	/**
	 * The "val" array of a data message, empty when it has none.
	 */
	private JsonArray getValues(JsonObject obj) {
		// A non-array "val" is treated the same as a missing one.
		if (obj.has("val") && obj.get("val").isJsonArray()) {
			return obj.getAsJsonArray("val");
		}
		return new JsonArray();
	}

	private String getString(JsonObject obj, String key) {
		JsonElement element = obj.get(key);
		if (element == null || element.isJsonNull()) {
			return null;
		}
		// A number such as 0 comes back as "0". An object or array comes back as its JSON text.
		return element.isJsonPrimitive() ? element.getAsString() : element.toString();
	}

	/**
	 * Both a parse failure and a non-object value, such as a bare string or an array, become a
	 * PMPException. The two errors have different texts.
	 */
	private JsonObject toJsonObject(String msg) throws PMPException {
		try {
			JsonElement element = parser.parse(msg);
			if (element.isJsonObject()) {
				return element.getAsJsonObject();
			}
		} catch (JsonParseException e) {
			throw new PMPException("cannot parse message: " + msg);
		}
		throw new PMPException("message is not a JSON object: " + msg);
	}

	private <T> T fromJson(String msg, Class<T> type) throws PMPException {
		try {
			T bean = gson.fromJson(msg, type);
			// Gson returns null for empty input, so empty input is turned into an error here and
			// not passed on as a null bean.
			if (bean == null) {
				throw new PMPException("empty message");
			}
			return bean;
		} catch (JsonParseException e) {
			throw new PMPException("cannot parse message: " + msg);
		}
	}

	/**
	 * This overload has no null check. It is only called with the array from getValues, which
	 * never returns null.
	 */
	private <T> T fromJson(JsonElement element, Class<T> type) throws PMPException {
		try {
			return gson.fromJson(element, type);
		} catch (JsonParseException e) {
			throw new PMPException("cannot parse message: " + element);
		}
	}

}
