package com.renvivo.pmp.listener;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:BaseListener.java
 * 类描述:A receiver of a connection's callbacks: an {@link com.renvivo.pmp.api.EventListener} gets them
 * as beans, a {@link com.renvivo.pmp.api.MessageListener} as the JSON text.
 */
public interface BaseListener {
}
