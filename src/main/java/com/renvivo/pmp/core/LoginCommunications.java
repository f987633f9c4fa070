/*
 * Drives one login session over a single HTTP connection. The constructor opens the connection,
 * its output stream and a daemon ProcessReceiveMsgThread. login writes the request and starts a
 * reader thread that passes each received chunk to that thread through notifyMsg, and logout sets
 * a flag the reader checks. State is shared through Commons: PROCESS_THREAD_SWITCH,
 * latestReceiveTime, pullTime and the login reply bean.
 */
package com.renvivo.pmp.core;

import com.renvivo.pmp.api.IPMPConnection;
import com.renvivo.pmp.common.Commons;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:LoginCommunications.java 
 * 类描述: 负责客户端与移动平台的通信工作，包括发消息给平台，接受平台返回的信息
 */
public class LoginCommunications {
	/**
	 * connection 对象
	 */
	private IConnection connection = null;
	private ProcessReceiveMsgThread processReceiveLoginThread = null;

	private Commons _commons = null;

	/**
	 * logout
	 */
	private boolean _logout = false;

	private DataOutputStream outputStream = null;

	/**
	 * 构造方法
	 * @param servlet_Addr
	 */
	public LoginCommunications(String servlet_Addr, Commons commons) {
		_commons = commons;
		_logout = false;
		// Turns the shared switch back on, since an earlier S_Down may have cleared it, so the
		// threads created next start with it set.
		_commons.PROCESS_THREAD_SWITCH = true;
		processReceiveLoginThread = new ProcessReceiveMsgThread(_commons);

		connection = ConnectionFactory.connectionInstance(servlet_Addr,
				_commons);
		connection.connectToPMP(servlet_Addr);
		// connectToPMP has already reported S_Down when the URL could not be opened; login then
		// finds no output stream.
		if (connection.getConnect() == null)
			return;
		try {
			outputStream = new DataOutputStream(connection.getConnect()
					.getOutputStream());
			// A daemon thread does not keep the JVM alive on its own.
			Thread sendQueueProcessThread = new Thread(
					processReceiveLoginThread);
			sendQueueProcessThread.setDaemon(true);
			sendQueueProcessThread.start();
		} catch (IOException e) {
			_commons.setCallBackStatus(IPMPConnection.State.S_Down, "login IOException");
			e.printStackTrace();
		}

	}

	/**
	 * 发从消息
	 * @param loginMsg 发送到平台的参数设置
	 * @return
	 */
	public String login(String loginMsg) {
		try {
			if (outputStream == null)
				throw new IOException("output stream not open");
			outputStream.write(loginMsg.getBytes());
			outputStream.flush();
			// Both flags are set again just before the reader starts, because its loops test them.
			_logout = false;
			_commons.PROCESS_THREAD_SWITCH = true;
			receiveMessage();
		} catch (IOException e) {
			_commons.setCallBackStatus(IPMPConnection.State.S_Down, e.getMessage());
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 登出服务器
	 */
	public void logout() {
		// Only sets the flag. The reader sees it at its next loop test, which comes after the
		// current blocking read returns.
		_logout = true;
	}

	/**
	 * 接受平台发来的数据包
	 */
	public void receiveMessage() {
		try {
			new Thread(new Runnable() {
				// The input stream is fetched when the anonymous Runnable is constructed, on the
				// calling thread. A failure here therefore lands in the outer catch and reports
				// S_Down with "Exception".
				InputStream inputStream = connection.getConnect()
						.getInputStream();
				byte buff[] = new byte[2048];

				@Override
				public void run() {
					while (!_logout && _commons.PROCESS_THREAD_SWITCH) {
						// lastTime restarts at 0 on each pass of the outer loop, so the first
						// chunk of a pass sets it to its own time and gives a gap of 0.
						long lastTime = 0;
						try {
							while (!_logout) {
								int i = inputStream.read(buff, 0, buff.length);
								if (i == -1) {
									break;
								}
								_commons.latestReceiveTime = System
										.currentTimeMillis() / 1000;
								if (lastTime == 0) {
									lastTime = _commons.latestReceiveTime;
								}
								// The gap check runs only outside pull mode, with times in
								// seconds. For example, chunks at 100 and 131 with a
								// getSendTimerExpire of 30 give 31 > 30, which reports S_TimeOut
								// and clears the switch. The chunk is still forwarded afterwards.
								if (_commons.pullTime <= 0) {
									if (_commons.latestReceiveTime
											- lastTime > _commons.loginRetunBean
											.getSendTimerExpire()) {
										_commons.setDebugCallBack(
												"S_TimeOut",
												"connect server timeout");
										_commons.setCallBackStatus(
												IPMPConnection.State.S_TimeOut,
												"connect server timeout");
									}
								}
								// Decodes only the i bytes just read, using the platform charset.
								// A chunk holds at most 2048 bytes, so one message or one
								// multi-byte character can be split across reads.
								String msgBuff = new String(buff, 0, i);
								_commons.setDebugCallBack("notifyMsg",
										msgBuff);
								processReceiveLoginThread.notifyMsg(msgBuff);
								lastTime = _commons.latestReceiveTime;
							}
							// 拉取模式下读到流结束即退出
							if (_commons.pullTime > 0)
								return;
							// 长连接模式下流结束视为断开
							if (!_logout)
								_commons.setCallBackStatus(IPMPConnection.State.S_Down,
										"close");
							return;
						} catch (IOException e) {
							// Reporting S_Down clears the switch, which ends the outer loop.
							_commons.setDebugCallBack(
									"receiveMessage-IOException-Down",
									"close:" + e.getMessage());
							_commons.setCallBackStatus(IPMPConnection.State.S_Down,
									"close");
							e.printStackTrace();
						} catch (Exception e) {
							_commons.setDebugCallBack(
									"receiveMessage-Exception-Down",
									"close:" + e.getMessage());
							_commons.setCallBackStatus(IPMPConnection.State.S_Down,
									"close");
							e.printStackTrace();
						}
					}
				}
			}).start();
		} catch (Exception e) {
			// Reached when the input stream cannot be fetched or the thread cannot be started.
			_commons.setCallBackStatus(IPMPConnection.State.S_Down, "Exception");
			e.printStackTrace();
		}
	}

}
