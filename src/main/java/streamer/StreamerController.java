/*
 * Keeps a registry of streaming connections keyed by a product-market-delayed string, logs them
 * in, reuses and fails them over between URLs, sends subscribe, unsubscribe and query requests on
 * them, and fans the results out to registered listeners. initializeStreamer must run first, since
 * the login and reconnect paths read the stored Context. sendStreamingLoginRequest calls login for
 * each entry on a worker thread. login reuses a live entry for the same key, shares a connection
 * already open to the same URL, or opens a new PMPConnectionWithTimer, and falls through to
 * loginExceptionAndConnect when setup throws a PMPException. Subscription calls look connections
 * up by the same key string, and cleanup is a mark-and-sweep over the shared connection map.
 */
package streamer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.util.Log;

import com.brivibex.poems.pmpsettings.Market;
import com.renvivo.pmp.api.IPMPConnection;
import com.renvivo.pmp.api.SubscribeOrQueryBean;
import com.renvivo.pmp.api.SubscribeQueryRequest;
import com.renvivo.pmp.bean.ConfirmReturnBean;
import com.renvivo.pmp.bean.QueryReturnValues;
import com.renvivo.pmp.common.PMPException;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.CopyOnWriteArrayList;

import connection.ConnectionDetails;

import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Shared by every caller through one eagerly built instance; its maps and flags are read and
 * written from the worker threads started by its own methods as well as from the caller's thread.
 */
public class StreamerController {

	private static final int STREAMER_PULL_TIME = 0;
	private final String TAG = getClass().getSimpleName();

	private final String LOGIN_TAG = "STREAMING LOGIN ";
	private final String SUBSCRIBE_TAG = "STREAMING SUBSCRIBE ";
	private final String QUERY_TAG = "STREAMING QUERY ";
	private final String LOGOUT_TAG = "STREAMING LOGOUT ";

	/**
	 * Maps a key from createKeyForConnection to its connection. Several keys can map to the same
	 * connection object when two product and market pairs resolve to the same URL; that
	 * connection's callback object keeps the list of keys riding on it.
	 */
	private volatile ConcurrentHashMap<String, IPMPConnection> activeStreamingConnections = new ConcurrentHashMap<String, IPMPConnection>();
	/**
	 * Broadcast targets for login, error, stream and logout callbacks, one per symbol; adding a
	 * second listener under an existing symbol replaces the first.
	 */
	private ConcurrentHashMap<String, IStreamerResponseListener> activeListeners = new ConcurrentHashMap<String, IStreamerResponseListener>();
	/**
	 * Listeners waiting for query results. sendQueryResponse hands a result only to the last
	 * element, and sendExceptionStatusCallBack informs all of them.
	 */
	private List<IStreamerResponseListener> queryListeners = new CopyOnWriteArrayList<IStreamerResponseListener>();
	/**
	 * Starts true, so sendStreamingLoginRequest, subscribe and the stream handlers do nothing
	 * until setDisabledStreaming(false) is called.
	 */
	private boolean isDisabledStreaming = true;
	private static StreamerController mInstance = new StreamerController();
	/**
	 * Default field list that subscribe uses when a SubScriberStreamer has no field and its
	 * connection key starts with neither "ST-ID" nor "ST-H2".
	 */
	public static final String mFields = "1,2,3,5,6,7,8,9,10,11,12,13,14,15,16,17,18,999,41,20,25,9990,2008,2009,2010,2011";
	/**
	 * Used instead of mFields when the upper-cased connection key starts with "ST-H2".
	 */
	public static final String mFieldsH2 = "P2,P400,P410,P23,P13,P8,P170,P180,P201,P9,P8,P10,P11,P6,P7";
	/**
	 * Used instead of mFields when the upper-cased connection key starts with "ST-ID".
	 */
	public static final String mFieldsID = "F001,F002,F003,F005,F006,F007,F008,F009,F010,F011,F013,F014,F015,F016,F017,F018,F999";

	/**
	 * Registers or replaces the listener for this symbol; it then receives every broadcast from
	 * this controller, whichever connection caused it.
	 */
	public void addStreamerListener(String symbol, IStreamerResponseListener streamerResponseListener) {
		activeListeners.put(symbol, streamerResponseListener);
	}

	public void removeStreamerListener(String symbol) {
		if (activeListeners.containsKey(symbol)) {
			activeListeners.remove(symbol);
		}
	}

	/**
	 * Returns the instance built at class load; the null branch only runs if the static field has
	 * been cleared.
	 */
	public static StreamerController getInstance() {
		if (mInstance == null)
			mInstance = new StreamerController();

		return mInstance;
	}

	/**
	 * Holds the application context rather than the caller's context, because this object lives as
	 * long as the process. It stays null until initializeStreamer runs, and login,
	 * sendStreamingLoginRequest and reconnect dereference it.
	 */
	Context mContext = null;

	public void initializeStreamer(Context context) {
		this.mContext = context.getApplicationContext();
	}

	/**
	 * Logs out the connections for the given entries on a new thread, with logout callbacks to
	 * listeners. Because logOut drops every key registered on a connection's callback object,
	 * other keys sharing that connection disappear from the map too.
	 */
	public void sendLogOutStreamingRequest(final List<LoginStreamer> logOutData) {

		new Thread(new Runnable() {

			@Override
			public void run() {
				for (int i = 0; i < logOutData.size(); i++) {

					String keyOfAvailableConnection = createKeyForConnection(logOutData.get(i).getProduct(),
							logOutData.get(i).getMarket(), logOutData.get(i).isDelayedStreaming());

					if (activeStreamingConnections.containsKey(keyOfAvailableConnection)) {
						IPMPConnection connection = activeStreamingConnections.get(keyOfAvailableConnection);
						activeStreamingConnections.remove(keyOfAvailableConnection);
						logOut(connection, true);
					}

				}
			}
		}).start();

	}

	/**
	 * Logs out everything without listener callbacks. The map is copied and cleared on the calling
	 * thread, so lookups fail at once and a login made after this call is not swept, while the
	 * actual logouts run 50 ms apart on a new thread.
	 */
	public void sendAllLogOutStreamingRequest() {
		final ConcurrentHashMap<String, IPMPConnection> connections = new ConcurrentHashMap<>();
		connections.putAll(activeStreamingConnections);
		activeStreamingConnections.clear();
		new Thread(new Runnable() {

			@Override
			public void run() {

				Set<Entry<String, IPMPConnection>> ipmpConnections = connections.entrySet();
				for (Entry<String, IPMPConnection> temp : ipmpConnections) {
					// Passing false skips the logout callbacks; the key removal inside logOut
					// finds nothing here because the live map was already cleared.
					logOut(temp.getValue(), false);

					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						MSFLog.error(Log.getStackTraceString(e));
					}

					MSFLog.msg("LOGGED OUT FOR:: void logOut" + temp.getKey());
				}

				connections.clear();
			}
		}).start();

	}

	/**
	 * Picks the primary URL of the requested flavour, delayed or live, and only when it is null
	 * falls back to the first non-null alternative of that flavour. For example, a null primary
	 * with alternatives [null, "b", "c"] gives "b".
	 */
	private String getCurrentConnectingURL(Market market, boolean isDelayedStreaming) {

		String urlToConnect = null;

		if (isDelayedStreaming) {
			urlToConnect = market.getPrimaryDelayedURL();
		} else {
			urlToConnect = market.getPrimaryURL();
		}

		if (urlToConnect != null) {
			return urlToConnect;
		} else {
			if (isDelayedStreaming) {
				return getNextConnectingUrl(market.getAlternativeDelayedURLs(), null);
			} else {
				return getNextConnectingUrl(market.getAlternativeURLs(), null);
			}

		}

	}

	/**
	 * Returns the alternative that follows currentUrl, compared without case. For ["a","b","c"],
	 * "B" gives "c", "c" gives null because index 3 is past the end, and "x" gives null because it
	 * is not found. A null currentUrl gives the first non-null entry, and a null or empty list
	 * gives null.
	 */
	private String getNextConnectingUrl(List<String> alternativeUrls, String currentUrl) {

		if (alternativeUrls == null || alternativeUrls.isEmpty()) {
			return null;
		}

		if (currentUrl == null) {

			for (int i = 0; i < alternativeUrls.size(); i++) {
				if (alternativeUrls.get(i) != null) {
					return alternativeUrls.get(i);
				}

			}
			return null;
		}

		int nextUrlIndex = 0;

		for (int i = 0; i < alternativeUrls.size(); i++) {

			if (currentUrl.equalsIgnoreCase(alternativeUrls.get(i))) {
				nextUrlIndex = i + 1;
				break;
			}
		}

		// A match always sets the index to at least 1, so 0 here means currentUrl was not in the
		// list.
		if (nextUrlIndex == 0 || nextUrlIndex >= alternativeUrls.size()) {
			return null;
		}

		return alternativeUrls.get(nextUrlIndex);
	}

	/**
	 * The last list passed to sendStreamingLoginRequest; reconnect replays it.
	 */
	private List<LoginStreamer> reconnectLoginData;

	public void sendStreamingLoginRequest(final List<LoginStreamer> loginData) {

		// Stored before the disabled and network checks, so a later reconnect still has the list
		// even when this call sent nothing.
		reconnectLoginData = loginData;
		if (isDisabledStreaming()) {
			MSFLog.msg("DISABLED");
			return;
		}

		ConnectivityManager connManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		// Without a connected active network nothing is sent and no listener is told; the list is
		// still kept for reconnect.
		if (networkInfo != null && networkInfo.getState() == State.CONNECTED) {

			new Thread(new Runnable() {

				@Override
				public void run() {

					MSFLog.msg(LOGIN_TAG, "GNIMAERTS NIGOL " + loginData.toString());

					for (LoginStreamer element : loginData) {

						login(element);
						// The entries are logged in one after another on this single thread, with
						// a 100 ms pause between them.
						waitThread();
					}

				}
			}).start();
		}

	}

	/**
	 * Resolves one login by one of three paths: an existing live entry for the same key, a
	 * connection already open to the same URL, or a new connection. Each reuse path reports
	 * loginSuccessFull to the listeners at once.
	 */
	public void login(LoginStreamer data) {

		String product = data.getProduct();
		String market = data.getMarket();
		boolean isDelayedStreaming = data.isDelayedStreaming();

		MSFLog.msg(LOGIN_TAG, "GNIMAERTS NIGOL " + product + " " + market + " " + isDelayedStreaming);

		String key = createKeyForConnection(product, market, isDelayedStreaming);

		// The check also clears the connection's logout mark, so a pending sweep keeps it. Success
		// is reported with an empty URL.
		if (checkIFAlreadyConnectionAvailable(key)) {
			MSFLog.msg(LOGIN_TAG, "GNIMAERTS NIGOL  from the available connection " + product + " " + market + " "
					+ isDelayedStreaming);
			successFullLogin(product, market, isDelayedStreaming, "");
			return;
		}

		// Reads the stored market settings for this product and market; without them every
		// listener gets loginerror.
		Market streamingModel = PoemsUtils.getStoredMarket(mContext, product, market);

		if (streamingModel == null) {
			throwLoginException(product, market, isDelayedStreaming, " Returning due to market null(Received PMP Response doesn't have url's).");
			return;
		}

		String urlToConnect = getCurrentConnectingURL(streamingModel, isDelayedStreaming);

		if (urlToConnect == null) {
			throwLoginException(product, market, isDelayedStreaming, "urlToConnect is NULL");
			return;
		}

		// Sharing path: another key is already on this URL, and the lookup clears that
		// connection's logout mark.
		IPMPConnection connection = checkIfURLIsAlreadyConnected(urlToConnect);

		if (connection != null) {

			String nextUrl = null;

			// The two branches exclude each other through isDelayedStreaming. getNextUrl has no
			// null guard, which is why each alternative list is checked before the call.
			if (!isDelayedStreaming
					&& (streamingModel.getAlternativeURLs() != null && !streamingModel.getAlternativeURLs().isEmpty())) {
				nextUrl = getNextUrl(streamingModel.getAlternativeURLs(), urlToConnect);
			}

			if (isDelayedStreaming && streamingModel.getAlternativeDelayedURLs() != null
					&& !streamingModel.getAlternativeDelayedURLs().isEmpty()) {
				nextUrl = getNextUrl(streamingModel.getAlternativeDelayedURLs(), urlToConnect);
			}

			PMPConnectionWithTimer pmpi = (PMPConnectionWithTimer) connection;
			ClientCallBackReturnBeanSample clientCallBackReturnBeanSample = (ClientCallBackReturnBeanSample) pmpi
					.getEventListener();
			// Registering this key and its next URL on the shared callback object lets logOut and
			// failover treat this key as riding that connection.
			clientCallBackReturnBeanSample.addNextUrlMAP(product, market, isDelayedStreaming, nextUrl);
			clientCallBackReturnBeanSample.addConnection(key);

			activeStreamingConnections.put(key, connection);

			MSFLog.msg(LOGIN_TAG, "GNIMAERTS NIGOL  from the available connection" + " With Same URL " + product + " "
					+ market + " " + isDelayedStreaming);

			successFullLogin(product, market, isDelayedStreaming, urlToConnect);
			return;
		} else {

			// When urlToConnect is the primary and does not appear in the alternative list,
			// nextUrl comes back null, so a failed setup on it has no further URL to try.
			String nextUrl = null;

			if (isDelayedStreaming) {
				nextUrl = getNextConnectingUrl(streamingModel.getAlternativeDelayedURLs(), urlToConnect);
			} else {
				nextUrl = getNextConnectingUrl(streamingModel.getAlternativeURLs(), urlToConnect);
			}

			login(urlToConnect, product, market, isDelayedStreaming, nextUrl);

		}

	}

	/**
	 * Builds a new connection for one URL and hands it to the credential login. Setup failures
	 * with a PMPException move on to nextUrl through loginExceptionAndConnect, while other
	 * exceptions only send loginerror.
	 */
	private void login(String urlToConnect, String product, String market, boolean isDelayedStreaming, String nextUrl) {

		// These are the values for every market except the two chart markets below.
		int connectionType = 0;
		int timeout = 10000;

		// chart markets use connection type 1 and a longer timeout
		if ("CHARTS_MARKET_LIVE_URL".equals(market)
				|| "CHARTS_MARKET_HISTORICAL_URL".equals(market)) {
			connectionType = 1;
			timeout = 30000;
		}

		try {

			if (urlToConnect == null) {

				throwLoginException(product, market, isDelayedStreaming,
						" Returning due to url is null for the selected market.");
				return;
			}

			// A fresh callback object per connection holds the keys on that connection, its URL
			// and the next URL for each key.
			ClientCallBackReturnBeanSample clientCallBackReturnBeanSample = new ClientCallBackReturnBeanSample();

			clientCallBackReturnBeanSample.addConnection(createKeyForConnection(product, market, isDelayedStreaming));
			clientCallBackReturnBeanSample.setUrlConnected(urlToConnect);
			clientCallBackReturnBeanSample.addNextUrlMAP(product, market, isDelayedStreaming, nextUrl);
			// The counter is static and shared. Each new connection takes its current value, and
			// logOut on a connection decrements it.
			clientCallBackReturnBeanSample.setRandomNo(randOmNo++);
			PMPConnectionWithTimer pmpi;

			pmpi = new PMPConnectionWithTimer(urlToConnect, Proxy.NO_PROXY, clientCallBackReturnBeanSample,
					connectionType);
			pmpi.setConnectionRequired(true);
			pmpi.setConnectionTimeout(timeout);
			pmpi.setUrlConnected(urlToConnect);
			MSFLog.msg("LOGIN REQUEST SENT FOR::" + urlToConnect);
			login(pmpi, product, market, isDelayedStreaming);

		} catch (PMPException e1) {
			MSFLog.error(Log.getStackTraceString(e1));
			throwLoginException(product, market, isDelayedStreaming, e1.getMessage());
			// The failed URL is passed as the one to drop, and nextUrl becomes the next attempt.
			loginExceptionAndConnect(product, market, isDelayedStreaming, nextUrl, urlToConnect);
		} catch (Exception e) {
			MSFLog.error(Log.getStackTraceString(e));
			throwLoginException(product, market, isDelayedStreaming, e.getMessage());
		}

	}

	/**
	 * The key is put in the map before the credentials are sent, so it is present while the login
	 * is in flight. A PMPException from the login call sends loginerror but leaves the entry in
	 * the map.
	 */
	private void login(IPMPConnection connection, String product, String market, boolean isDelayedStreaming) {

		try {

			String key = createKeyForConnection(product, market, isDelayedStreaming);
			activeStreamingConnections.put(key, connection);

			// The credentials come from the ConnectionDetails singleton, not from the
			// LoginStreamer entry.
			connection.login(ConnectionDetails.getInstance().getmStreamerUserId(), ConnectionDetails.getInstance().getmStreamerPassword());
			MSFLog.msg(LOGIN_TAG, "GNIMAERTS NIGOL Request sent" + randOmNo + "::" + product + ":::" + market + ":::"
					+ isDelayedStreaming);

		} catch (PMPException e) {
			MSFLog.error(Log.getStackTraceString(e));
			throwLoginException(product, market, isDelayedStreaming, e.getMessage());
		} catch (Exception e) {
			MSFLog.error(Log.getStackTraceString(e));
		}

	}

	/**
	 * Throws nothing: it logs, then calls loginerror on every non-null listener, passing none of
	 * product, market or message to them.
	 */
	public void throwLoginException(String product, String market, boolean isDelayedStreaming, String message) {
		MSFLog.msg("GNIMAERTS NIGOL" + " error" + product + market + isDelayedStreaming + message);

		Set<Entry<String, IStreamerResponseListener>> entrySet = activeListeners.entrySet();
		for (Entry<String, IStreamerResponseListener> entry : entrySet) {
			IStreamerResponseListener iStreamerResponseListener = entry.getValue();
			if (iStreamerResponseListener != null) {
				iStreamerResponseListener.loginerror();
			}
		}

	}

	/**
	 * Only logs; no listener is informed of a subscription failure through this method.
	 */
	public void throwSubscribeException(String poemsPluginKey, String message, boolean isDelayedStreaming,
			String message2) {
		MSFLog.msg("GNIMAERTS EBIRCSBUS " + " error " + poemsPluginKey + message + isDelayedStreaming + message2);

	}

	/**
	 * Synchronized on the controller. It returns true only when the key maps to a connection whose
	 * callback object exists and is not logged out, and in that case it clears the connection's
	 * logout mark. Any other outcome, including a PMPException from getStatus, removes the entry
	 * and returns false.
	 */
	private synchronized boolean checkIFAlreadyConnectionAvailable(String key) {

		if (activeStreamingConnections.containsKey(key)) {

			IPMPConnection ipmpConnection = activeStreamingConnections.get(key);

			try {
				if (ipmpConnection != null && ((PMPConnectionWithTimer) ipmpConnection).getEventListener() != null
						&& !((ClientCallBackReturnBeanSample) ((PMPConnectionWithTimer) ipmpConnection)
								.getEventListener()).isLoggedOut()) {

					MSFLog.msg(
							"keycheckIFAlreadyConnectionAvailable return" + ipmpConnection.getStatus() + " "
									+ ((ClientCallBackReturnBeanSample) ((PMPConnectionWithTimer) ipmpConnection)
											.getEventListener()).getKeyConnection());
					((PMPConnectionWithTimer) ipmpConnection).setLogOutRequired(false);
					return true;
				} else {
					if (activeStreamingConnections.containsKey(key)) {
						activeStreamingConnections.remove(key);
					}
				}

			} catch (PMPException e) {
				MSFLog.error(Log.getStackTraceString(e));

				if (activeStreamingConnections.containsKey(key)) {
					activeStreamingConnections.remove(key);
				}

			}

		}

		return false;
	}

	/**
	 * Finds a connection whose URL matches without case, then clears its logout mark so a pending
	 * sweep keeps it. It sets connectionRequired on every connection it visits before the match,
	 * not only on the matching one.
	 */
	private synchronized IPMPConnection checkIfURLIsAlreadyConnected(String url) {

		Set<Entry<String, IPMPConnection>> allConnections = activeStreamingConnections.entrySet();

		for (Entry<String, IPMPConnection> tempObject : allConnections) {

			PMPConnectionWithTimer pmpi = (PMPConnectionWithTimer) tempObject.getValue();

			if (pmpi == null) {
				activeStreamingConnections.remove(tempObject.getKey());
				continue;
			}

			String urlConnected = pmpi.getUrlConnected();

			pmpi.setConnectionRequired(true);

			if (url.equalsIgnoreCase(urlConnected)) {
				pmpi.setLogOutRequired(false);
				return pmpi;
			}

		}

		return null;
	}

	/**
	 * Fails over to the next URL after a setup failure. Trace with alternatives [a,b,c]: a fails,
	 * so this runs with next b and drop a, computes nextUrl2 = c and logs in to b. If b fails it
	 * runs with next c, nextUrl2 is null, and it logs in to c. If c fails, next is null, so
	 * listeners get loginerror and the chain stops.
	 */
	public synchronized void loginExceptionAndConnect(String product, String market, boolean isDelayedStreaming,
			String nextUrl,String urlToDisconnect) {

		MSFLog.msg(TAG, LOGIN_TAG + "Retry with next URL :" + product + " " + market + " " + isDelayedStreaming + " "
				+urlToDisconnect+"\n"+ nextUrl + " login retry failed due to reaching all the login url's failure. ");

		// An empty or null URL to drop means there is no failed attempt to move on from, so
		// nothing is logged out or retried.
		if (urlToDisconnect == null || urlToDisconnect.isEmpty()) {
			return;
		}

		// Removes this key's entry and logs out and stops its connection, if it has one, before
		// the next attempt.
		logOut(product, market, isDelayedStreaming);

		String urlToConnect = nextUrl;

		if (urlToConnect == null || urlToConnect.isEmpty()) {
			throwLoginException(product, market, isDelayedStreaming, " Retry with next URL urlToConnect is NULL");
			return;
		}

		Market streamingModel = PoemsUtils.getStoredMarket(mContext, product, market);

		if (streamingModel == null) {
			MSFLog.msg(
					TAG,
					LOGIN_TAG + product + " " + market + " " + isDelayedStreaming
							+ " Returning due to market null(Received PMP Response doesn't have url's).");
			return;
		}

		String nextUrl2 = null;

		if (isDelayedStreaming) {
			nextUrl2 = getNextConnectingUrl(streamingModel.getAlternativeDelayedURLs(), urlToConnect);
		} else {
			nextUrl2 = getNextConnectingUrl(streamingModel.getAlternativeURLs(), urlToConnect);
		}

		if (urlToConnect == null) {
			MSFLog.msg(
					TAG,
					LOGIN_TAG + product + " " + market + " " + isDelayedStreaming
							+ " nextUrl null(Received PMP Response ).");
			return;
		}

		// Refuses to retry the URL just dropped, which can happen when the alternative list
		// repeats it.
		if (urlToConnect.equalsIgnoreCase(urlToDisconnect) ) {
			MSFLog.msg(
					TAG,
					LOGIN_TAG + product + " " + market + " " + isDelayedStreaming
							+ " same URL  nextUrl null(Received PMP Response ).");
			return;
		}

		IPMPConnection connection = checkIfURLIsAlreadyConnected(urlToConnect);

		if (connection != null) {

			// Starts from nextUrl2 and is replaced by getNextUrl when the matching alternative
			// list is non-empty; for a non-null URL both lookups give the same answer.
			String nextUrl3 = nextUrl2;

			if (!isDelayedStreaming
					&& (streamingModel.getAlternativeURLs() != null && !streamingModel.getAlternativeURLs().isEmpty())) {
				nextUrl3 = getNextUrl(streamingModel.getAlternativeURLs(), urlToConnect);
			}

			if (isDelayedStreaming && streamingModel.getAlternativeDelayedURLs() != null
					&& !streamingModel.getAlternativeDelayedURLs().isEmpty()) {
				nextUrl3 = getNextUrl(streamingModel.getAlternativeDelayedURLs(), urlToConnect);
			}

			String key = createKeyForConnection(product, market, isDelayedStreaming);
			ClientCallBackReturnBeanSample clientCallBackReturnBeanSample = (ClientCallBackReturnBeanSample) ((PMPConnectionWithTimer) connection)
					.getEventListener();
			clientCallBackReturnBeanSample.addNextUrlMAP(product, market, isDelayedStreaming, nextUrl3);
			((ClientCallBackReturnBeanSample) ((PMPConnectionWithTimer) connection).getEventListener())
					.addConnection(key);
			activeStreamingConnections.put(key, connection);

			try {
				MSFLog.msg(LOGIN_TAG, "GNIMAERTS NIGOL  from the available connection" + " With Same URL " + product
						+ " " + market + " " + isDelayedStreaming + connection.getStatus());
			} catch (PMPException e) {
				MSFLog.error(Log.getStackTraceString(e));
			}

			// Success is reported with the URL now shared.
			successFullLogin(product, market, isDelayedStreaming, urlToConnect);
		} else {

			login(urlToConnect, product, market, isDelayedStreaming, nextUrl2);

		}

	}

	/**
	 * Counts S_Init as active as well as S_Active, and marks such a connection as required. A
	 * status error gives false.
	 */
	private boolean isConnectionActive(IPMPConnection connection) {

		try {
			if (connection != null && (connection.getStatus() == IPMPConnection.State.S_Active.getStatusCode()
					|| connection.getStatus() == IPMPConnection.State.S_Init.getStatusCode())) {

				((PMPConnectionWithTimer) connection).setConnectionRequired(true);

				return true;
			}

		} catch (PMPException e) {
			MSFLog.error(Log.getStackTraceString(e));
		}

		return false;

	}

	/**
	 * Tears down one connection and every key registered on it. It drops those keys from the map,
	 * marks the connection for logout, sets status -1, logs out, stops its services and decrements
	 * randOmNo. With isCallBackRequired it also reports handleLogoutStreamingConnection for each
	 * key, parsed back into product, market and delayed flag.
	 */
	private void logOut(IPMPConnection connection, boolean isCallBackRequired) {

		if (connection != null) {
			try {

				ClientCallBackReturnBeanSample clientCallBackReturnBeanSample = (ClientCallBackReturnBeanSample) ((PMPConnectionWithTimer) connection)
						.getEventListener();
				if (clientCallBackReturnBeanSample != null) {
					Set<Entry<String, String>> keyset = clientCallBackReturnBeanSample.getKeyConnection().entrySet();
					for (Entry<String, String> tempKey : keyset) {

						if (activeStreamingConnections.containsKey(tempKey.getKey())) {
							activeStreamingConnections.remove(tempKey.getKey());
							MSFLog.msg("LOGGED OUT FOR:::::" + tempKey);
						}

					}
				}

				((PMPConnectionWithTimer) connection).setLogOutRequired(true);

				// Status -1 makes sendSubscriptionRequest return without sending and makes the
				// marking methods treat the connection as dead.
				connection.setStatus(-1);
				connection.logout();
				((PMPConnectionWithTimer) connection).stopAllService();
				randOmNo--;
				if (isCallBackRequired) {
					try {
						Set<Entry<String, IStreamerResponseListener>> entrySet = activeListeners.entrySet();

						for (Entry<String, IStreamerResponseListener> tempObject : entrySet) {
							IStreamerResponseListener symbolSubScriberBeans = tempObject.getValue();
							if (symbolSubScriberBeans != null) {
								if (((PMPConnectionWithTimer) connection).getEventListener() != null) {

									Set<Entry<String, String>> keys = ((ClientCallBackReturnBeanSample) ((PMPConnectionWithTimer) connection)
											.getEventListener()).getKeyConnection().entrySet();
									for (Entry<String, String> tempKey : keys) {

										// Relies on the key having exactly the
										// product-market-delayed shape from
										// createKeyForConnection; a "-" inside product or market
										// would shift the parts.
										String[] split = splitKey(tempKey.getKey());

										symbolSubScriberBeans.handleLogoutStreamingConnection(split[0], split[1],
												Boolean.parseBoolean(split[2]));
										MSFLog.msg(LOGOUT_TAG, "Logging Out : successfully with connection" + split[0]
												+ split[1] + Boolean.parseBoolean(split[2]));

									}

									((ClientCallBackReturnBeanSample) ((PMPConnectionWithTimer) connection)
											.getEventListener()).getKeyConnection().clear();

								}

							}
						}
					} catch (Exception e) {
						MSFLog.error(Log.getStackTraceString(e));
					}

				}

			} catch (PMPException e) {
				MSFLog.error(Log.getStackTraceString(e));
			} catch (Exception e) {
				MSFLog.error(Log.getStackTraceString(e));
			}

		}
	}

	/**
	 * Synchronized. It removes only this key's entry, clears the connection's registered keys,
	 * sets status -1, logs out and stops the connection. It sends no listener callbacks and leaves
	 * randOmNo unchanged.
	 */
	public synchronized void logOut(String product, String market, boolean isDelayedStreaming) {

		String key = createKeyForConnection(product, market, isDelayedStreaming);

		if (activeStreamingConnections.containsKey(key)) {
			IPMPConnection connection = activeStreamingConnections.get(key);
			activeStreamingConnections.remove(key);

			if (connection != null) {
				try {

					ClientCallBackReturnBeanSample clientCallBackReturnBeanSample = (ClientCallBackReturnBeanSample) ((PMPConnectionWithTimer) connection)
							.getEventListener();
					if (clientCallBackReturnBeanSample != null) {
						for (int i = 0; i < clientCallBackReturnBeanSample.getKeyConnection().size(); i++) {
							if (activeStreamingConnections.containsKey(key)) {
								activeStreamingConnections.remove(key);
								MSFLog.msg("LOGGED OUT FOR::" + key);
							}

						}

						// Once cleared, a later logOut on the same connection object finds no keys
						// to remove or report.
						clientCallBackReturnBeanSample.getKeyConnection().clear();
					}

					connection.setStatus(-1);
					connection.logout();
					((PMPConnectionWithTimer) connection).stopAllService();

				} catch (PMPException e) {
					MSFLog.error(Log.getStackTraceString(e));
				} catch (Exception e) {
					MSFLog.error(Log.getStackTraceString(e));
				}

			}
			MSFLog.msg(LOGOUT_TAG, "Logging Out : successfully" + product + " " + market + " " + isDelayedStreaming);
		}

	}

	/**
	 * Runs type 1 on a new thread; the 20 ms pause only delays the end of that worker thread.
	 */
	public void sendSubscriptionStreamingRequest(
			final ConcurrentMap<String, List<SubScriberStreamer>> keyWithTopics) {

		new Thread(new Runnable() {

			@Override
			public void run() {

				if (keyWithTopics != null) {
					subscribe(keyWithTopics, 1);
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						MSFLog.error(Log.getStackTraceString(e));
					}
				}

			}
		}).start();

	}

	/**
	 * Same as subscription but with type 2 and no pause.
	 */
	public void sendUnSubscriptionStreamingRequest(
			final ConcurrentMap<String, List<SubScriberStreamer>> keyWithTopics) {

		new Thread(new Runnable() {

			@Override
			public void run() {

				if (keyWithTopics != null) {
					subscribe(keyWithTopics, 2);
				}

			}
		}).start();

	}

	/**
	 * Registers the listener for the result before the query is sent, then runs type 3 on a new
	 * thread.
	 */
	public void sendQueryStreamingRequest(
			final ConcurrentMap<String, List<SubScriberStreamer>> keyWithTopics,
			final IStreamerResponseListener streamerResponseListener) {

		new Thread(new Runnable() {

			@Override
			public void run() {

				if (keyWithTopics != null) {
					// The lock makes the contains check and the add one step across concurrent
					// query threads; the copy-on-write list alone would let two threads add the
					// same listener.
					synchronized (queryListeners) {
						if (!queryListeners.contains(streamerResponseListener)) {
							queryListeners.add(streamerResponseListener);
						}
					}
					subscribe(keyWithTopics, 3);

				}

			}
		}).start();

	}

	// requestType: 1 = subscribe, 2 = unsubscribe, 3 = query
	public boolean subscribe(ConcurrentMap<String, List<SubScriberStreamer>> keyWithTopics, int requestType) {

		// Every exit returns true; while streaming is disabled nothing is sent.
		if (isDisabledStreaming()) {
			return true;
		}

		// Each map key must be a connection key from createKeyForConnection, and its value is the
		// list of topics for that connection.
		Set<Entry<String, List<SubScriberStreamer>>> entrySetKeyWithTopics = keyWithTopics.entrySet();

		for (Entry<String, List<SubScriberStreamer>> temp : entrySetKeyWithTopics) {

			String keyOfAvailableConnection = temp.getKey();
			List<SubScriberStreamer> symbolSubScriberBeans = temp.getValue();

			// Keys with no connection in the map are only logged; nothing is queued or retried for
			// them.
			if (activeStreamingConnections.containsKey(keyOfAvailableConnection)
					&& activeStreamingConnections.get(keyOfAvailableConnection) != null) {

				ArrayList<SubscribeOrQueryBean> listSubScriberBeans = new ArrayList<SubscribeOrQueryBean>();

				for (SubScriberStreamer subScriberStreamer : symbolSubScriberBeans) {

					String pmpTopic = subScriberStreamer.getPmpTopic();
					String field = subScriberStreamer.getField();
					int dayNumber = subScriberStreamer.getDayNumber();
					int pageNumber = subScriberStreamer.getPageNumber();

					// For example, a null field on key "st-h2-false" upper-cases to "ST-H2-FALSE"
					// and takes mFieldsH2, "ST-ID-true" takes mFieldsID, and any other key takes
					// mFields.
					if (field == null) {

						if (keyOfAvailableConnection.toUpperCase().startsWith("ST-ID")) {
							field = mFieldsID;
						} else {
							field = mFields;
						}

						if (keyOfAvailableConnection.toUpperCase().startsWith("ST-H2")) {
							field = mFieldsH2;
						}

					}

					MSFLog.msg(TAG, "Sub Fields " + field);

					SubscribeOrQueryBean subscribeData = new SubscribeOrQueryBean();

					// A null topic is skipped, so a list whose topics are all null sends nothing
					// for that connection.
					if (pmpTopic == null) {
						continue;
					}

					// A topic that already holds a double backslash is left as is; otherwise each
					// single backslash is doubled, so A\B is sent as A\\B.
					if (pmpTopic.contains("\\\\")) {
						subscribeData.setTopicName(pmpTopic);
					} else {
						String replace = pmpTopic.replace("\\", "\\\\");
						subscribeData.setTopicName(replace);
					}

					// Day and page numbers are set only for queries.
					if (requestType == 3) {
						subscribeData.setDayNumber(dayNumber);
						subscribeData.setPageNumber(pageNumber);
					}

					subscribeData.setFileds(field);
					listSubScriberBeans.add(subscribeData);

					if (requestType == 2) {
						MSFLog.msg(TAG, "UnSubscribing  Last status " + pmpTopic + "field: " + field
								+ " request Type" + "dayNumber: " + dayNumber + "pageNumber: " + pageNumber + "="
								+ requestType);
					} else if (requestType == 1) {
						MSFLog.msg(TAG,
								"Subscribing  Last status " + pmpTopic + "field: " + field + " request Type" + "dayNumber: " + dayNumber + "pageNumber: " + pageNumber + "="
										+ requestType);
					} else if (requestType == 3) {
						MSFLog.msg(TAG,
								"Querying  Last status " + pmpTopic + "field: " + field + " request Type" + "dayNumber: " + dayNumber + "pageNumber: " + pageNumber + "="
										+ requestType);
					}

				}

				// The connection is read again because another thread may have removed it since
				// the check. If it is gone, the key is parsed and logged in again, and these
				// topics are not sent.
				IPMPConnection connection = activeStreamingConnections.get(keyOfAvailableConnection);

				if (connection == null) {
					activeStreamingConnections.remove(keyOfAvailableConnection);

					String[] split = keyOfAvailableConnection.split("-");

					LoginStreamer loginStreamer = new LoginStreamer();

					loginStreamer.setProduct(split[0]);
					loginStreamer.setMarket(split[1]);
					loginStreamer.setDelayedStreaming(Boolean.parseBoolean(split[2]));

					login(loginStreamer);

					continue;
				}

				// The list can be empty when every topic was null.
				if (!listSubScriberBeans.isEmpty()) {
					sendSubscriptionRequest(listSubScriberBeans, connection, requestType);
				}

			} else {

				if (requestType == 2) {
					MSFLog.msg(SUBSCRIBE_TAG, "UnSubscribing " + keyOfAvailableConnection
							+ " failed due to topicProductAndConnection is null");
				} else if (requestType == 1) {
					MSFLog.msg(SUBSCRIBE_TAG, "Subscribing " + keyOfAvailableConnection
							+ " failed due to topicProductAndConnection is null");
				} else if (requestType == 3) {
					MSFLog.msg(SUBSCRIBE_TAG, "Streaming Query " + keyOfAvailableConnection
							+ " failed due to topicProductAndConnection is null");
				}

			}

		}
		return true;
	}

	/**
	 * Reports a subscription failure as an "ERROR" exception response through
	 * handleErrorConditions.
	 */
	public void subscriptionNotSuccessful(String product, String market, boolean isDelayedSubscribe) {
		handleErrorConditions(product, market, isDelayedSubscribe);
	}

	/**
	 * Gives each listener its own list, filtered to the topics it reports as subscribed; a
	 * listener is still called when its filtered list is empty.
	 */
	public void handleStreamingResponse(List<StreamerParser> fields) {

		// Logs before the disabled check, so responses are logged even while streaming is
		// disabled.
		MSFLog.msg(SUBSCRIBE_TAG, " - " + fields.toString());

		if (isDisabledStreaming()) {
			return;
		}

		Set<Entry<String, IStreamerResponseListener>> streamResponseListeners = activeListeners.entrySet();

		for (Entry<String, IStreamerResponseListener> temp : streamResponseListeners) {

			IStreamerResponseListener streamResponseListener = temp.getValue();
			if (streamResponseListener != null) {

				List<StreamerParser> arrayList = new ArrayList<StreamerParser>();
				for (int i = 0; i < fields.size(); i++) {
					if (streamResponseListener.getSubScribedTopics().contains(fields.get(i).getPmpTopics())) {
						arrayList.add(fields.get(i));
					}
				}

				streamResponseListener.handleStreamResponse(arrayList);

			}

		}

	}

	/**
	 * Notifies listeners with the fixed status "ERROR", but only while the key still maps to a
	 * non-null connection.
	 */
	protected void handleErrorConditions(String product, String market, boolean isDelayedStreaming) {

		String keyOfAvailableConnection = createKeyForConnection(product, market, isDelayedStreaming);

		if (activeStreamingConnections != null && activeStreamingConnections.containsKey(keyOfAvailableConnection)) {

			IPMPConnection ipmpConnection = activeStreamingConnections.get(keyOfAvailableConnection);
			if (ipmpConnection != null) {

				Set<Entry<String, IStreamerResponseListener>> entrySet = activeListeners.entrySet();
				for (Entry<String, IStreamerResponseListener> entry : entrySet) {
					IStreamerResponseListener iStreamerResponseListener = entry.getValue();
					if (iStreamerResponseListener != null) {
						iStreamerResponseListener.handleExceptionResponse("ERROR", product, market,
								isDelayedStreaming);
					}
				}

			}

		}

	}

	/**
	 * Same guard as handleErrorConditions, but calls the subscribe-specific error callback.
	 */
	protected void handleErrorConditionsWhenSubscribe(String product, String market, boolean isDelayedStreaming) {

		String keyOfAvailableConnection = createKeyForConnection(product, market, isDelayedStreaming);

		if (activeStreamingConnections != null && activeStreamingConnections.containsKey(keyOfAvailableConnection)) {

			IPMPConnection ipmpConnection = activeStreamingConnections.get(keyOfAvailableConnection);
			if (ipmpConnection != null) {

				Set<Entry<String, IStreamerResponseListener>> entrySet = activeListeners.entrySet();
				for (Entry<String, IStreamerResponseListener> entry : entrySet) {
					IStreamerResponseListener iStreamerResponseListener = entry.getValue();
					if (iStreamerResponseListener != null) {
						iStreamerResponseListener.handleExceptionResponseWhenSubscribe("ERROR", product, market,
								isDelayedStreaming);
					}
				}

			}

		}

	}

	/**
	 * Synchronized, so requests from the separate worker threads go out one at a time. It returns
	 * false only for an empty list; a connection with status -1 returns true without sending, and
	 * a PMPException is logged through throwSubscribeException, which informs no listener.
	 */
	private synchronized boolean sendSubscriptionRequest(ArrayList<SubscribeOrQueryBean> listSubScriberBeans,
			IPMPConnection connection, int requestType) {

		if (listSubScriberBeans.isEmpty()) {
			MSFLog.msg(TAG, "Subscribing  empty data bean " + requestType);
			return false;
		}

		SubscribeQueryRequest subRequest = new SubscribeQueryRequest();
		subRequest.setRequestType(requestType);
		subRequest.setSubscribeOrQueryBean(listSubScriberBeans.toArray(new SubscribeOrQueryBean[0]));
		try {
			if (connection.getStatus() == -1) {
				return true;
			}
			connection.submitSubscribeQueryRequest(subRequest);

			if (requestType == 2) {
				MSFLog.msg(TAG, "UnSubscribing  submitUnSubscribeQueryRequest");
			} else if (requestType == 1) {
				MSFLog.msg(TAG, "Subscribing  submitSubscribeQueryRequest");
			} else if (requestType == 3) {
				MSFLog.msg(TAG, "Querying  streamingQueryRequest");
			}

		} catch (PMPException e) {
			MSFLog.error(Log.getStackTraceString(e));
			throwSubscribeException("CONNECTION", "SUBSCRIPTION FAILED ", true, e.getMessage());
		}
		return true;

	}

	/**
	 * Only logs; the listener stays registered, and removeStreamerListener is what removes it.
	 */
	public void removeListenerWithSymbol(String symbol) {

		MSFLog.msg(TAG, "removing for listening" + symbol);

	}

	/**
	 * Clears only the query listeners; connections and the other listeners are kept.
	 */
	public void clearAllStreamingData() {
		queryListeners.clear();
	}

	/**
	 * Only the most recently added query listener receives the result; it stays in the list until
	 * removeKeyFromQueryListener or clearAllStreamingData removes it.
	 */
	public void sendQueryResponse(QueryReturnValues[] queryReturnValues) {

		MSFLog.msg("sendQueryResponse : " + queryListeners.size());
		if (!queryListeners.isEmpty()) {

			IStreamerResponseListener iStreamerResponseListener = queryListeners.get(queryListeners.size() - 1);
			MSFLog.msg("sendQueryResponse : " + iStreamerResponseListener.getClass().getName());
			iStreamerResponseListener.handleQueryResponse(queryReturnValues);
		}

	}

	/**
	 * Unlike handleStreamingResponse, every listener gets the whole topic list without filtering.
	 * An exception from one listener ends the loop, so later listeners miss this response.
	 */
	public void sendJSONStreamingResponse(List<String> pmpTopic) {

		MSFLog.msg(TAG, "Streaming Response :  -- sendStreamingResponse:" + " - " + pmpTopic.toString());

		if (isDisabledStreaming()) {
			return;
		}

		try {

			Set<Entry<String, IStreamerResponseListener>> entrySet = activeListeners.entrySet();
			for (Entry<String, IStreamerResponseListener> iStreamerResponseListener : entrySet) {

				IStreamerResponseListener symbolSubScriberBeans = iStreamerResponseListener.getValue();
				if (symbolSubScriberBeans != null) {
					symbolSubScriberBeans.handleJSONStreamResponse(pmpTopic);

				}
			}
		} catch (Exception e) {
			MSFLog.error(Log.getStackTraceString(e));
			MSFLog.msg(TAG, "Exception on pmp topic if null");
		}

	}

	/**
	 * Runs only while the key maps to a non-null connection, and reaches both the symbol listeners
	 * and the query listeners; a listener registered in both is called twice.
	 */
	public void sendExceptionStatusCallBack(String exception_status, String product, String market,
			boolean isDelayedStreaming) {

		String keyOfAvailableConnection = createKeyForConnection(product, market, isDelayedStreaming);

		try {
			if (activeStreamingConnections != null && activeStreamingConnections.containsKey(keyOfAvailableConnection)
					&& activeStreamingConnections.get(keyOfAvailableConnection) != null) {
				Set<Entry<String, IStreamerResponseListener>> entrySet = activeListeners.entrySet();
				for (Entry<String, IStreamerResponseListener> iStreamerResponseListener : entrySet) {

					IStreamerResponseListener symbolSubScriberBeans = iStreamerResponseListener.getValue();
					if (symbolSubScriberBeans != null) {
						symbolSubScriberBeans.handleExceptionResponse(exception_status, product, market,
								isDelayedStreaming);

					}
				}

				for (IStreamerResponseListener iStreamerResponseListener : queryListeners) {

					if (iStreamerResponseListener != null) {
						iStreamerResponseListener.handleExceptionResponse(exception_status, product, market,
								isDelayedStreaming);
					}
				}
			}
		} catch (Exception e) {
			MSFLog.error(Log.getStackTraceString(e));
		}

	}

	/**
	 * The URL is empty when the login reused the existing entry for the same key.
	 */
	protected synchronized void successFullLogin(String product, String market, boolean isDelayedStreaming, String url) {

		Set<Entry<String, IStreamerResponseListener>> arrayList = activeListeners.entrySet();
		for (Entry<String, IStreamerResponseListener> temp : arrayList) {
			if (temp.getValue() != null) {
				temp.getValue().loginSuccessFull(product, market, isDelayedStreaming, url);
			}
		}

		MSFLog.msg(LOGIN_TAG, "GNIMAERTS NIGOL " + " login successful for  " + product + " " + market + " "
				+ isDelayedStreaming + " " + url);

	}

	/**
	 * Only broadcasts handleCloseConnection; the connection map is not touched.
	 */
	public void closeConnection(String product, String market, boolean isDelayedStreaming) {

		Set<Entry<String, IStreamerResponseListener>> entrySet = activeListeners.entrySet();

		for (Entry<String, IStreamerResponseListener> entry : entrySet) {
			IStreamerResponseListener iStreamerResponseListener = entry.getValue();
			if (iStreamerResponseListener != null) {
				iStreamerResponseListener.handleCloseConnection(product, market, isDelayedStreaming);
			}
		}

	}

	public String getTAG() {
		return TAG;
	}

	public boolean isDisabledStreaming() {
		return isDisabledStreaming;
	}

	public void setDisabledStreaming(boolean isDisabledStreaming) {
		this.isDisabledStreaming = isDisabledStreaming;
	}

	/**
	 * Stored with the same backslash rule that subscribe applies to topics.
	 */
	private String mMarketDepthTopic = null;

	public String getMarketDepthTopic() {
		return mMarketDepthTopic;
	}

	public void setMarketDepthTopic(String depthTopic) {
		if (depthTopic == null) {
			mMarketDepthTopic = null;
			return;
		}

		if (depthTopic.contains("\\\\")) {
			mMarketDepthTopic = depthTopic;
		} else {
			mMarketDepthTopic = depthTopic.replace("\\", "\\\\");
		}

	}

	/**
	 * Only logs the confirmation; nothing else follows the disabled check.
	 */
	public void handleConfirmCallBack(ConfirmReturnBean confirmReturnBean, String product, String market,
			boolean isDelayedStreaming) {

		MSFLog.msg(TAG, "Streaming Response : " + "ConfirmCallback  - " + product + " - " + market + " - "
				+ String.valueOf(isDelayedStreaming) + confirmReturnBean);

		if (isDisabledStreaming()) {
			return;
		}

	}

	/**
	 * For example, ("P", "M", true) gives "P-M-true". splitKey and subscribe split this back on
	 * "-", and Boolean.parseBoolean reads the third part.
	 */
	public static String createKeyForConnection(String product, String market, boolean isDelayedStreaming) {
		return product + "-" + market + "-" + isDelayedStreaming;
	}

	/**
	 * Same result as getNextConnectingUrl, but without the null or empty list guard, so a null
	 * list throws NullPointerException; callers check the list first.
	 */
	private String getNextUrl(List<String> alternativeUrls, String currentUrl) {

		if (currentUrl == null) {

			if (!alternativeUrls.isEmpty()) {

				for (int i = 0; i < alternativeUrls.size(); i++) {

					if (alternativeUrls.get(i) != null) {

						return alternativeUrls.get(i);
					}

				}
			}
			return null;
		}

		int nextUrlIndex = 0;

		for (int i = 0; i < alternativeUrls.size(); i++) {

			if (currentUrl.equalsIgnoreCase(alternativeUrls.get(i))) {
				nextUrlIndex = i + 1;
				break;
			}
		}

		if (nextUrlIndex == 0 || nextUrlIndex >= alternativeUrls.size()) {
			return null;
		}

		return alternativeUrls.get(nextUrlIndex);

	}

	public void removeKeyFromQueryListener(IStreamerResponseListener responseListener) {
		if (!queryListeners.isEmpty()) {
			queryListeners.remove(responseListener);
		}

	}

	/**
	 * Returns null when the key has no entry.
	 */
	public IPMPConnection getConnection(String product, String marketList, boolean isDelayedStreaming) {

		if (activeStreamingConnections.containsKey(createKeyForConnection(product, marketList, isDelayedStreaming))) {
			return activeStreamingConnections.get(createKeyForConnection(product, marketList, isDelayedStreaming));
		}
		return null;
	}

	/**
	 * The 100 ms pause spaces out successive logins; an interrupt is logged and the pause simply
	 * ends early.
	 */
	private void waitThread() {
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			MSFLog.error(Log.getStackTraceString(e));
		}
	}

	/**
	 * Static counter shared by all connections. It is incremented when a connection is created in
	 * login, decremented in logOut(connection, …), and appears in login logs.
	 */
	static int randOmNo = 0;

	private String[] splitKey(String key) {

		return key.split("-");
	}

	/**
	 * Runs on the calling thread. A negative status or a status error marks the connection for
	 * logout whatever the argument, and null entries are removed from the map.
	 */
	public void setLogOutRequired(List<LoginStreamer> logOutData, boolean isLogOutRequired) {

		for (int i = 0; i < logOutData.size(); i++) {

			String keyOfAvailableConnection = createKeyForConnection(logOutData.get(i).getProduct(), logOutData.get(i)
					.getMarket(), logOutData.get(i).isDelayedStreaming());

			if (activeStreamingConnections.containsKey(keyOfAvailableConnection)) {
				IPMPConnection connection = activeStreamingConnections.get(keyOfAvailableConnection);

				if (connection != null) {
					try {
						if (connection.getStatus() < 0) {
							((PMPConnectionWithTimer) connection).setLogOutRequired(true);
						} else {
							((PMPConnectionWithTimer) connection).setLogOutRequired(isLogOutRequired);
						}

					} catch (PMPException e) {
						MSFLog.error(Log.getStackTraceString(e));
						((PMPConnectionWithTimer) connection).setLogOutRequired(true);
						
					}
				} else {
					activeStreamingConnections.remove(keyOfAvailableConnection);
				}

			}
		}

	}

	/**
	 * Marks all connections after a 50 ms pause. Together with logOutWhichAreNotInUse this forms
	 * mark and sweep. The reuse paths in login clear the mark on connections that are still
	 * wanted. The map is copied on the calling thread, so a connection logged in after this call
	 * (the next screen's) is not marked, however late the thread runs.
	 */
	public void setAllLogOutRequired(final boolean isLogOutRequired) {
		final ConcurrentHashMap<String, IPMPConnection> connections = new ConcurrentHashMap<>(activeStreamingConnections);

		new Thread(new Runnable() {

			@Override
			public void run() {

				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					MSFLog.error(Log.getStackTraceString(e));
				}
				Set<Entry<String, IPMPConnection>> entrySet = connections.entrySet();

				for (Entry<String, IPMPConnection> temp : entrySet) {

					IPMPConnection connection = temp.getValue();

					if (connection != null) {
						try {
							// A negative status, such as the -1 set by logOut, keeps the mark even
							// when isLogOutRequired is false.
							if (connection.getStatus() < 0) {
								((PMPConnectionWithTimer) connection).setLogOutRequired(true);
							} else {
								((PMPConnectionWithTimer) connection).setLogOutRequired(isLogOutRequired);
							}

						} catch (PMPException e) {
							MSFLog.error(Log.getStackTraceString(e));
							((PMPConnectionWithTimer) connection).setLogOutRequired(true);
						}
					} else {
						activeStreamingConnections.remove(temp.getKey());
					}

				}

			}
		}).start();

	}

	/**
	 * Sweep half of the mark and sweep. After 50 ms on a new thread it walks the live map, not a
	 * copy, and logs out each marked connection with listener callbacks. The ConcurrentHashMap
	 * iterator tolerates the key removals that logOut makes during the walk.
	 */
	public void logOutWhichAreNotInUse() {

		new Thread(new Runnable() {

			@Override
			public void run() {

				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					MSFLog.error(Log.getStackTraceString(e));
				}
				Set<Entry<String, IPMPConnection>> entrySet = activeStreamingConnections.entrySet();

				for (Entry<String, IPMPConnection> temp : entrySet) {

					IPMPConnection connection = temp.getValue();

					if (connection != null && ((PMPConnectionWithTimer) connection).isLogOutRequired()) {
						logOut(connection, true);
					} else {
						if (connection == null) {
							activeStreamingConnections.remove(temp.getKey());
						}

					}

				}

			}
		}).start();

	}

	/**
	 * Logs the connection's status with the caller's message; an absent key logs nothing.
	 */
	public void printConnectionStatus(String product, String market, boolean isDelayedStreaming, String message) {

		String keyOfAvailableConnection = createKeyForConnection(product, market, isDelayedStreaming);

		if (activeStreamingConnections.containsKey(keyOfAvailableConnection)
				&& activeStreamingConnections.get(keyOfAvailableConnection) != null) {

			try {

				MSFLog.msg("connection Status::"
						+ activeStreamingConnections.get(keyOfAvailableConnection).getStatus() + product + market
						+ isDelayedStreaming + message);
			} catch (PMPException e) {
				MSFLog.error(Log.getStackTraceString(e));
			}
		}

	}

	/**
	 * Returns -1 when the key is missing, its connection is null or getStatus throws, which is the
	 * same value logOut sets on a dead connection.
	 */
	public int getStatus(String product, String market, boolean isDelayedStreaming) {
		String keyOfAvailableConnection = createKeyForConnection(product, market, isDelayedStreaming);
		if (activeStreamingConnections.containsKey(keyOfAvailableConnection)) {
			IPMPConnection iPMPConnection = activeStreamingConnections.get(keyOfAvailableConnection);
			if (iPMPConnection != null) {
				try {
					return iPMPConnection.getStatus();
				} catch (PMPException e) {
					e.printStackTrace();
				}

			}
		}
		return -1;
	}

	/**
	 * Returns the first non-null answer from the listeners. ConcurrentHashMap iteration order is
	 * unspecified, so when several listeners answer, which one wins is not fixed.
	 */
	public String getTopicBelongsTo(String keyTopic) {

		try {

			Set<Entry<String, IStreamerResponseListener>> entry = activeListeners.entrySet();
			for (Entry<String, IStreamerResponseListener> iStreamerResponseListeners : entry) {
				IStreamerResponseListener iStreamerResponseListener = iStreamerResponseListeners.getValue();

				if (iStreamerResponseListener == null) {
					continue;
				}

				String keyForWhichTopicBelongsTo = iStreamerResponseListener
						.getTheKeyForWhichTopicBelongsTo(keyTopic);

				if (keyForWhichTopicBelongsTo != null) {
					return keyForWhichTopicBelongsTo;
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Only set and read through its accessors here; nothing in this class acts on it.
	 */
	private boolean reConnect = false;

	public boolean isReConnect() {
		return reConnect;
	}

	public void setReconnectDueToNetworkChanges(boolean reConnect) {
		this.reConnect = reConnect;

	}

	public List<LoginStreamer> getReconnectLoginData() {
		return reconnectLoginData;
	}

	/**
	 * Set through setOnWifiReceived and used up by reconnect.
	 */
	private boolean onReceived;

	/**
	 * Replays the last login list only when the flag is set and the active network is a connected
	 * Wi-Fi network. The flag is cleared on every call, so a second call does nothing until
	 * setOnWifiReceived(true) is called again.
	 */
	public void reconnect() {

		if (onReceived) {
			ConnectivityManager connManager = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.getState() == State.CONNECTED
					&& networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {

				MSFLog.msg("onReceived WIFI", " ____   RECONNECT");
				sendStreamingLoginRequest(getReconnectLoginData());
			}
		}
		setOnWifiReceived(false);
	}

	public void setOnWifiReceived(boolean onReceived) {
		this.onReceived = onReceived;
	}


}
