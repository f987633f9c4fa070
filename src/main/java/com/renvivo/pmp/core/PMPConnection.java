/*
 * Public entry point that wires one connection's parts together. Each constructor makes a Commons
 * bound to this object, registers the listener on that Commons's notifier, and builds a Login and
 * a SubscribeAndQuery on the same URL and Commons. login turns a user name and password into a
 * login message and sends it. submitSubscribeQueryRequest builds a subscribe, unsubscribe or query
 * message and hands it to SubscribeAndQuery. Status starts at -1 and changes only through
 * setStatus, which Commons.setPMPConnectionStatus calls. Requests are refused while the status is
 * negative, so a status update must follow login.
 */
package com.renvivo.pmp.core;

import com.renvivo.pmp.api.IPMPConnection;
import com.renvivo.pmp.api.SubscribeQueryRequest;
import com.renvivo.pmp.common.Commons;
import com.renvivo.pmp.common.LoginBean;
import com.renvivo.pmp.common.PMPException;
import com.renvivo.pmp.listener.BaseListener;
import com.renvivo.pmp.listener.Notifier;

import java.net.Proxy;

/**
 * 项目名称:MobilePMPAPI 类名称:PMPConnection.java 类描述:PMPConnection对象管理对象
 */
public class PMPConnection implements IPMPConnection {
	/*
	 * listener
	 */
	private Notifier notifier;
	/**
	 * 登陆 对象 Login login
	 */
	private Login login = null;
	/**
	 * 订阅/查询 对象
	 */
	private SubscribeAndQuery subscribeAndQuery = null;

	/**
	 * PMP通讯重要的信息类
	 */
	private Commons _commons = null;

	/**
	 * PMP通讯连接的连接状态
	 */
	private int connectionStatus = -1;

	/**
	 * 构造方法：无代理构造PMP连接对象。
	 * @param currentURL PMP通讯重要的信息类URL
	 * @param baseListener BaseListener
	 * @throws PMPException PMPException
	 */
	public PMPConnection(String currentURL, BaseListener baseListener)
			throws PMPException {
		// Commons gets this object so it can pass status changes back through setStatus. The
		// listener goes on Commons's notifier, which every callback in Commons uses.
		this._commons = new Commons(this);
		this._commons.currentURL = currentURL;
		this._commons.notifier.addListener(baseListener);
		login = new Login(currentURL, this._commons);
		subscribeAndQuery = new SubscribeAndQuery(currentURL, this._commons);
	}

	/**
	 * 构造方法：无代理构造PMP连接对象。
	 * @param currentURL PMP通讯重要的信息类URL
	 * @param baseListener BaseListener
	 * @param pullTime 每次拉取行情的间隔时间
	 * @throws PMPException PMPException
	 */
	public PMPConnection(String currentURL, BaseListener baseListener,
						 int pullTime) throws PMPException {
		this._commons = new Commons(this);
		this._commons.currentURL = currentURL;
		// A positive pullTime turns on pull mode. In that mode login sends a different param, and
		// the reader stops at end of stream instead of reporting S_Down.
		this._commons.pullTime = pullTime;
		this._commons.notifier.addListener(baseListener);
		login = new Login(currentURL, this._commons);
		subscribeAndQuery = new SubscribeAndQuery(currentURL, this._commons);
	}

	/**
	 * 构造方法：有代理构造PMP连接对象。
	 * @param currentURL PMP通讯重要的信息类URL
	 * @param proxy 代理对象
	 * @param baseListener BaseListener
	 * @throws PMPException PMPException
	 */
	public PMPConnection(String currentURL, Proxy proxy,
			BaseListener baseListener) throws PMPException {
		this._commons = new Commons(this);
		this._commons.currentURL = currentURL;
		this._commons.proxy = proxy;
		this._commons.notifier.addListener(baseListener);
		login = new Login(currentURL, this._commons);
		subscribeAndQuery = new SubscribeAndQuery(currentURL, this._commons);
	}

	/**
	 * 构造方法：有代理构造PMP连接对象。
	 * @param currentURL PMP通讯重要的信息类URL
	 * @param proxy 代理对象
	 * @param baseListener BaseListener
	 * @param pullTime 每次拉取行情的间隔时间
	 * @throws PMPException PMPException
	 */
	public PMPConnection(String currentURL, Proxy proxy,
			BaseListener baseListener, int pullTime) throws PMPException {
		this._commons = new Commons(this);
		this._commons.currentURL = currentURL;
		this._commons.proxy = proxy;
		this._commons.pullTime = pullTime;
		this._commons.notifier.addListener(baseListener);
		login = new Login(currentURL, this._commons);
		subscribeAndQuery = new SubscribeAndQuery(currentURL, this._commons);
	}

	/**
	 * <B>function：</B><BR>
	 * <&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;>设置连接的TimeOut<BR>
	 */
	@Override
	public void setConnectionTimeout(int value) {
		// The value is stored in Commons and read by Connection when it opens a connection, so it
		// affects connections opened after this call.
		this._commons.setConnectionTimeout(value);
	}

	/**
	 * 设置PMPConnection的状态
	 * @param status
	 */
	@Override
	public void setStatus(int status) {
		this.connectionStatus = status;
	}

	/**
	 * 取得PMPConnection的状态
	 */
	@Override
	public int getStatus() {
		return this.connectionStatus;
	}

	/**
	 * 停止全部服务
	 */
	public void stopAllService() {
		// Clears the shared switch that the reader thread tests. The reader's inner loop checks
		// only the logout flag, so a reader already inside it continues until the stream ends or a
		// read fails.
		_commons.PROCESS_THREAD_SWITCH = false;
	}

	/**
	 * <B>function：</B><BR>
	 * <&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;>登陆PMP<BR>
	 * @param userName 登陆用户
	 * @param password 登陆密码
	 * @throws PMPException
	 */
	@Override
	public void login(String userName, String password) throws PMPException {
		LoginBean loginBean = new LoginBean();
		loginBean.setId(Commons.LONGIN_ID);
		loginBean.setName(userName);
		loginBean.setPwd(password);
		loginBean.setParam("long");
		// In pull mode the param is a JSON object pre-escaped for embedding inside the quoted
		// param string, so the message carries "param":"{\"ct\":\"s\",\"head\":\"d\"}". Otherwise
		// param is the plain string long.
		if (_commons.pullTime > 0) {
			loginBean.setParam("{\\\"ct\\\":\\\"s\\\",\\\"head\\\":\\\"d\\\"}");
		}
		String loginMsg = MessageBuilder.loginMsgBuilder(loginBean);
		login.send(loginMsg);
	}

	/**
	 * 提交订阅请求
	 * @param spRequest SubscribeQueryRequest
	 * @throws PMPException
	 */
	@Override
	public void submitSubscribeQueryRequest(SubscribeQueryRequest spRequest)
			throws PMPException {
		// -1 is the initial status. The S_Init callback fires before the exception is thrown, and
		// this two-argument call also clears the shared thread switch.
		if (this.connectionStatus < 0) {
			_commons.setCallBackStatus(
					IPMPConnection.State.S_Init,
					"you must login before send message to PMPException server!");
			throw new PMPException(
					"you must login before send message to PMPException server!");
		}
		String reqMsg;
		// Types 1 and 2 both use subMsgBuilder and differ only in the enable flag. Any other type
		// builds and sends nothing and raises no error.
		if (spRequest.getSubscribeOrQueryBean().length <= 0) {
			throw new PMPException("must fill query or subscribe data!");
		}

		// 1:订阅 2:取消订阅 3:查询
		if (spRequest.getRequestType() == 1) {
			reqMsg = MessageBuilder.subMsgBuilder(
					spRequest.getSubscribeOrQueryBean(), _commons.loginRetunBean,
					true);
			subscribeAndQuery.sendMessage(reqMsg);
		} else if (spRequest.getRequestType() == 2) {
			reqMsg = MessageBuilder.subMsgBuilder(
					spRequest.getSubscribeOrQueryBean(), _commons.loginRetunBean,
					false);
			subscribeAndQuery.sendMessage(reqMsg);
		} else if (spRequest.getRequestType() == 3) {
			reqMsg = MessageBuilder.queryMsgBuilder(
					spRequest.getSubscribeOrQueryBean(), _commons.loginRetunBean);
			subscribeAndQuery.sendMessage(reqMsg);
		}

	}

	public Notifier getNotifier() {
		// Returns this class's own notifier field, which no constructor sets. Listeners registered
		// at construction live on the Commons notifier instead.
		return notifier;
	}

	public void setNotifier(Notifier notifier) {
		this.notifier = notifier;
	}

	/**
	 * 登出PMP
	 */
	@Override
	public void logout() {
		// The switch is cleared before Login.logout sets the reader's logout flag. Login.logout
		// needs an earlier login, because it acts on the LoginCommunications that send created.
		_commons.PROCESS_THREAD_SWITCH = false;
		login.logout();
	}

}
