package com.renvivo.pmp.common;

import com.renvivo.pmp.api.IPMPConnection;
import com.renvivo.pmp.core.PMPConnection;
import com.renvivo.pmp.listener.Notifier;

import java.net.Proxy;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 项目名称:MobilePMPAPI
 * 类名称:Commons.java 
 * 类描述: 存放程序中共用的参数和需要保持生命周期持久的对象 
 */
public class Commons {

	/**
	 * The key names keep their surrounding double quotes, matching the key as it appears in raw
	 * JSON text.
	 */
	public static final String REASON = "\"msg\"";

	public static final String STRTUS = "\"status\"";

	/**
	 * 存放客户端注册返回的值的id字段
	 */
	public static final String LONGIN_ID = "login";

	/**
	 * 存放订阅行情的id字段
	 */
	public static final String SUB_AND_QUERY_ID = "data";

	/**
	 * 处理线程的开关:true开启,false关闭
	 */
	public boolean PROCESS_THREAD_SWITCH = true;

	/**
	 * 需要发送的消息队列
	 */
	public ConcurrentLinkedQueue<String> sendQueue = new ConcurrentLinkedQueue<String>();
	/**
	 * 登录返回的消息队列
	 */
	public ConcurrentLinkedQueue<String> loginReturnMsgQueue = new ConcurrentLinkedQueue<String>();
	/**
	 * 消息监听器对象
	 */
	public Notifier notifier = new Notifier();

	/**
	 * 服务器返回的sid
	 */
	public String sid = null;

	/**
	 * 登录应答的消息
	 */
	public LoginRetunBean loginRetunBean = new LoginRetunBean();

	/**
	 * 最近通讯时间
	 */
	public long latestReceiveTime = 0;

	/**
	 * 当前PMP环境的URL
	 */
	public String currentURL = "";

	/**
	 * 记录sendtime的字符串
	 */
	public String heartBeat = "";

	/**
	 * 连接是否采用SSL连接
	 */
	public boolean isUseSSL = false;

	/**
	 * PMPConnection对象
	 */
	private PMPConnection _pmpConnection = null;

	/**
	 * 代理
	 */
	public Proxy proxy = null;

	/**
	 * 连接的TimeOut,默认为-1
	 */
	private int _ConnectionTimeout = -1;

	/**
	 * 每次拉取行情的间隔时间
	 */
	public int pullTime = -1;
	/**
	 * 拉取行情的订阅内容
	 */
	public String pullMsg = "";

	/**
	 * 构造方法
	 * 
	 * @param pmpConnection
	 *            PMPConnection对象
	 */
	public Commons(PMPConnection pmpConnection) {
		_pmpConnection = pmpConnection;
	}

	public void setConnectionTimeout(int value) {
		_ConnectionTimeout = value;
	}

	public int getConnectionTimeout() {
		return _ConnectionTimeout;
	}

	/**
	 * 返回连接状态,并停止处理线程
	 * 
	 * @param state
	 *            连接状态
	 * @param msg
	 *            状态消息
	 */
	public void setCallBackStatus(IPMPConnection.State state, String msg) {
		// Reporting through this overload also clears the processing switch.
		setCallBackStatus(state, msg, true);
	}

	/**
	 * 设置PMPConnection的状态
	 * 
	 * @param status
	 */
	public void setPMPConnectionStatus(int status) {
		_pmpConnection.setStatus(status);
	}

	/**
	 * 返回连接状态
	 * 
	 * @param state
	 *            连接状态
	 * @param msg
	 *            状态消息
	 * @param stopTheThread
	 *            是否同时停止所有的线程
	 */
	public void setCallBackStatus(IPMPConnection.State state, String msg,
			boolean stopTheThread) {
		try {
			// msg is inserted as is, without escaping. For example, status code 3 and msg close
			// give {"status":"3","msg":"close"}.
			String connectionBean = "{\"status\":\"" + state.getStatusCode()
					+ "\",\"msg\":\"" + msg + "\"}";
			notifier.fireOnConnectionStatusCallback(connectionBean);
		} catch (PMPException e) {
			e.printStackTrace();
		} finally {
			// The switch changes after the listener call, whether it returns or throws.
			PROCESS_THREAD_SWITCH = !stopTheThread;
		}
	}

	/**
	 * 用于记录流程细节日志
	 * 
	 * @param key
	 * @param string
	 */
	public void setDebugCallBack(String key, String string) {
		try {
			// key and text are inserted without escaping. This method never touches the processing
			// switch.
			String resultStr = "{\"key\":\"" + key + "\",\"msg\":\"" + string
					+ "\"}";
			notifier.fireOnDebugCallback(resultStr);
		} catch (PMPException e) {
			e.printStackTrace();
		}
	}

}
