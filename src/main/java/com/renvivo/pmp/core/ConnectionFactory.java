package com.renvivo.pmp.core;

import com.renvivo.pmp.common.Commons;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:ConnectionFactory.java
 * 类描述:Makes the connection for a URL; http and https URLs both use {@link Connection}, so the URL
 * chooses nothing
 */
public class ConnectionFactory {

	public static IConnection connectionInstance(String url, Commons commons) {
		return new Connection(commons);
	}

}
