/*
 * Builds the JSON request strings sent to the server by plain string concatenation: a login
 * message, a subscribe or unsubscribe message, and a query message. The subscribe and query
 * messages reuse name, sid and cid from the stored login reply and the fixed id
 * Commons.SUB_AND_QUERY_ID. They then add one entry per SubscribeOrQueryBean.
 */
package com.renvivo.pmp.core;

import com.renvivo.pmp.api.SubscribeOrQueryBean;
import com.renvivo.pmp.common.Commons;
import com.renvivo.pmp.common.LoginBean;
import com.renvivo.pmp.common.LoginRetunBean;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:MessageBuilder.java 
 * 类描述:根据需要订阅的信息生产Json字符串发送到PMP
 */
public class MessageBuilder {
	/**
	 * Fields are placed inside quotes; name and pwd have their quotes and backslashes escaped, id and
	 * param go as given (the pull-mode param comes already escaped). For example, id login, name u,
	 * pwd p and param long give {"id":"login","name":"u","pwd":"p","param":"long"}.
	 */
	public static String loginMsgBuilder(LoginBean loginBean) {
		StringBuilder loginMsg = new StringBuilder();

		loginMsg.append("{\"id\":\"");
		loginMsg.append(loginBean.getId());
		loginMsg.append("\",\"name\":\"");
		loginMsg.append(escapeJson(loginBean.getName()));
		loginMsg.append("\",\"pwd\":\"");
		loginMsg.append(escapeJson(loginBean.getPwd()));
		loginMsg.append("\",\"param\":\"");
		loginMsg.append(loginBean.getParam());
		loginMsg.append("\"}");

		return loginMsg.toString();
	}

	/**
	 * Backslashes are doubled before quotes are escaped. The reverse order would also double the
	 * backslash each quote escape adds, turning a"b into a\\"b instead of a\"b. A null value
	 * becomes the text null.
	 */
	private static String escapeJson(Object value) {
		return String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"");
	}

	public static String subMsgBuilder(SubscribeOrQueryBean[] loginBean,
			LoginRetunBean loginRetunBean, boolean enable) {
		StringBuilder subMsg = new StringBuilder();

		subMsg.append("{\"id\":\"");
		subMsg.append(Commons.SUB_AND_QUERY_ID);
		subMsg.append("\",\"name\":");
		// name, sid and cid go in without quotes, so they appear in the JSON exactly as the login
		// reply bean returns them.
		subMsg.append(loginRetunBean.getName());
		subMsg.append(",\"sid\":");
		subMsg.append(loginRetunBean.getSid());
		subMsg.append(",\"cid\":");
		subMsg.append(loginRetunBean.getCid());
		subMsg.append(",\"sub\":[");
		for (int i = 0; i < loginBean.length; i++) {

			// An empty field list, or the text null in any letter case, gives an empty-string
			// param. Otherwise the comma-separated fields become a fids array. For example, topic
			// T with fields "a,b" gives {"tpc":"T","param":{"fids":["a","b"]}, with the entry's
			// closing brace added further down.
			if (loginBean[i].getFileds().length() == 0
					|| loginBean[i].getFileds().toLowerCase().equals("null")) {
				subMsg.append("{\"tpc\":\"");
				subMsg.append(loginBean[i].getTopicName());
				subMsg.append("\",\"param\":\"\"");
			} else {
				subMsg.append("{\"tpc\":\"");
				subMsg.append(loginBean[i].getTopicName());
				subMsg.append("\",\"param\":{\"fids\":[");
				// The field list is split again on every use. Every field but the last ends with a
				// comma, and the last closes both the array and the param object. Spaces around
				// the commas are kept as part of the field names.
				for (int j = 0; j < loginBean[i].getFileds().split(",").length; j++) {

					if (j < loginBean[i].getFileds().split(",").length - 1) {
						subMsg.append("\"");
						subMsg.append(loginBean[i].getFileds().split(",")[j]);
						subMsg.append("\",");
					} else {
						subMsg.append("\"");
						subMsg.append(loginBean[i].getFileds().split(",")[j]);
						subMsg.append("\"]}");
					}
				}
			}

			// enable is true for a subscribe and false for an unsubscribe. Entries are separated
			// by commas, and the last entry is only closed.
			subMsg.append(",\"enable\":");
			if (enable) {
				subMsg.append("true");
			} else {
				subMsg.append("false");
			}

			if (i == loginBean.length - 1) {
				subMsg.append("}");
			} else {
				subMsg.append("},");
			}
		}

		subMsg.append("]}");
		return subMsg.toString();
	}

	/**
	 * Uses the same layout as subMsgBuilder, but under a qry array and with day and page taken
	 * from each bean instead of an enable flag. For example, topic T with no fields, day 1 and
	 * page 2 gives ..."qry":[{"tpc":"T","param":"","day":1,"page":2}]}.
	 */
	public static String queryMsgBuilder(SubscribeOrQueryBean[] loginBean,
										 LoginRetunBean loginRetunBean) {
		StringBuilder queryMsg = new StringBuilder();

		queryMsg.append("{\"id\":\"");
		queryMsg.append(Commons.SUB_AND_QUERY_ID);
		queryMsg.append("\",\"name\":");
		queryMsg.append(loginRetunBean.getName());
		queryMsg.append(",\"sid\":");
		queryMsg.append(loginRetunBean.getSid());
		queryMsg.append(",\"cid\":");
		queryMsg.append(loginRetunBean.getCid());
		queryMsg.append(",\"qry\":[");
		for (int i = 0; i < loginBean.length; i++) {

			if (loginBean[i].getFileds().length() == 0
					|| loginBean[i].getFileds().toLowerCase().equals("null")) {
				queryMsg.append("{\"tpc\":\"");
				queryMsg.append(loginBean[i].getTopicName());
				queryMsg.append("\",\"param\":\"\"");
			} else {
				queryMsg.append("{\"tpc\":\"");
				queryMsg.append(loginBean[i].getTopicName());
				queryMsg.append("\",\"param\":{\"fids\":[");
				for (int j = 0; j < loginBean[i].getFileds().split(",").length; j++) {
					if (j < loginBean[i].getFileds().split(",").length - 1) {
						queryMsg.append("\"");
						queryMsg.append(loginBean[i].getFileds().split(",")[j]);
						queryMsg.append("\",");
					} else {
						queryMsg.append("\"");
						queryMsg.append(loginBean[i].getFileds().split(",")[j]);
						queryMsg.append("\"]}");
					}
				}
			}

			queryMsg.append(",\"day\":");
			queryMsg.append(loginBean[i].getDayNumber());
			queryMsg.append(",\"page\":");
			queryMsg.append(loginBean[i].getPageNumber());

			if (i == loginBean.length - 1) {
				queryMsg.append("}");
			} else {
				queryMsg.append("},");
			}

		}

		queryMsg.append("]}");
		return queryMsg.toString();
	}

}
