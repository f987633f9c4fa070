/*
 * Receives Firebase push messages, builds a notification from the data payload and, when an
 * account number is stored, asks a MobileModel to send an alert-count request. The icon is
 * downloaded from the "icon" URL or taken from the app icon resource. A "sound" URL is downloaded
 * on an AsyncTask into the external cache before the notification is posted, with MSFPush.soundUri
 * set to the file or null. The service passes itself to MobileModel as the view callback; each of
 * those interface methods here is empty or returns false.
 */
package common.features.gcm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.brivibex.phillip.R;
import com.brivibex.poems.globalmenu.Menu;
import com.brivibex.poems.twofainfo.TwoFAInfoResponse;

import common.features.commonviews.CommonFragment;
import common.features.menu.MSFExpandableListAdapter;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;

import mobile.IMainMobilePresenter;
import mobile.IMainMobileViewPresenter;
import mobile.MobileModel;

import retrofit2.Call;
import retrofit2.Response;

import utils.MSFLog;
import utils.PoemsUtils;

/**
 * Handles incoming Firebase push messages and shows them as notifications.
 */
public class MSFGCMListenerService extends FirebaseMessagingService implements IMainMobileViewPresenter {

	private static final String TAG = "MyGcmListenerService";

	/**
	 * Called when message is received.
	 * 
	 * @param message
	 *            Remote message containing the data payload and, optionally,
	 *            a notification payload.
	 */

	@Override
	public void onMessageReceived(RemoteMessage message) {
		MSFLog.msg("NOTIFICATION SUCCESS" + message);
		// Only messages with a data payload produce a notification; a notification-only payload is
		// just logged.
		if (message.getData().size() > 0) {
			MSFLog.msg("Message data payload: " + message.getData());
			sendNotification(message);
		}

		// Check if message contains a notification payload.
		if (message.getNotification() != null) {
			MSFLog.msg("Message Notification Body: " + message.getNotification().getBody());
		}

		// The alert-count request is sent only when a non-empty account number is stored, using a
		// new MobileModel for each message.
		if (PoemsUtils.getAccountNo(this) != null && !(PoemsUtils.getAccountNo(this).isEmpty())) {
			mMobileModel = new MobileModel(getApplicationContext(), this);
			mMobileModel.sendAlertCountRequest();
		}

	}

	/**
	 * Create and show a notification for the received push message.
	 * 
	 * @param remoteMessage
	 *            Message received from Firebase.
	 */
	private void sendNotification(final RemoteMessage remoteMessage) {
		MSFLog.msg("NOTIFICATION SUCCESS" + remoteMessage);
		// Nothing is shown when MSFPush reports push notifications disabled.
		if (MSFPush.isPushNotifyEnabled(MSFGCMListenerService.this)) {
			final String title = getString(R.string.APP_NAME);
			final String messageAlert = remoteMessage.getData().get("message");
			String avatarUrl = remoteMessage.getData().get("icon");
			String soundUrl = remoteMessage.getData().get("sound");
			Bitmap iconImage = null;
			try {
				// A missing or empty icon URL falls back to the bundled app_icon. If the download
				// throws, iconImage stays null and is passed on as null.
				if (avatarUrl != null && !avatarUrl.equalsIgnoreCase("")) {
					URL url = new URL(avatarUrl);
					// The image is read synchronously here, before any sound download starts.
					InputStream inputStream = url.openConnection().getInputStream();
					iconImage = BitmapFactory.decodeStream(inputStream);
					closeQuietly(inputStream);
				} else {
					iconImage = BitmapFactory.decodeResource(this.getResources(), R.mipmap.app_icon);
				}
			} catch (MalformedURLException e) {
				MSFLog.error(Log.getStackTraceString(e));
			} catch (IOException e) {
				MSFLog.error(Log.getStackTraceString(e));
			}

			// Any non-null sound URL, even an empty one, takes the asynchronous path. There the
			// notification is posted from onPostExecute once the download finishes or fails, and a
			// bad URL ends with a null file.
			if (soundUrl != null) {
				// Copied into a final local so the anonymous AsyncTask can capture it.
				final Bitmap avatarToExpand = iconImage;
				new AsyncTask<String, String, File>() {
					@Override
					protected File doInBackground(String... f_url) {
						File soundFile = null;
						InputStream input = null;
						OutputStream output = null;
						try {
							URL url = new URL(f_url[0]);
							url.openConnection().connect();

							// download the file
							input = new BufferedInputStream(url.openStream());

							// getExternalCacheDir can return null when external storage is
							// unavailable; the resulting exception is caught below and yields a
							// null file.
							File cacheDir = getExternalCacheDir();
							cacheDir.mkdirs();
							// Every download writes the same sound.mp3, so a later message's sound
							// replaces the earlier file.
							soundFile = new File(cacheDir, "sound.mp3");
							output = new FileOutputStream(soundFile);
							byte data[] = new byte[1024];
							int count;
							while ((count = input.read(data)) != -1) {
								output.write(data, 0, count);
							}

							output.flush();
							output.close();
							input.close();
							return soundFile;

						} catch (Exception e) {
							MSFLog.error(Log.getStackTraceString(e));
							soundFile = null;
						} finally {
							closeQuietly(output);
							closeQuietly(input);
						}

						return soundFile;

					}

					/**
					 * Shows the notification with the downloaded sound.
					 **/
					@Override
					protected void onPostExecute(File file) {
						if (file != null) {
							// The static MSFPush.soundUri is set before generateNotification runs,
							// and is null when the download failed.
							MSFPush.soundUri = Uri.parse(file.toString());
							MSFLog.msg("File", file.toString());
						} else {
							MSFPush.soundUri = null;
						}
						int icon = getApplicationContext().getApplicationInfo().icon;
						// Without a "url" key, this path passes null for both the link and the
						// message, whereas the non-sound path below still passes remoteMessage.
						if (remoteMessage != null && remoteMessage.getData().containsKey("url")) {
							final String url = remoteMessage.getData().get("url");
							MSFPush.generateNotification(getApplicationContext(), title, messageAlert, icon, url,
									remoteMessage, avatarToExpand);
						} else {
							MSFPush.generateNotification(getApplicationContext(), title, messageAlert, icon, null,
									null, avatarToExpand);
						}
					}

				}.execute(soundUrl);
			} else {
				// Clears any sound URI left from an earlier message, so a message without a sound
				// does not reuse it.
				MSFPush.soundUri = null;
				int icon = getApplicationContext().getApplicationInfo().icon;
				if (remoteMessage != null && remoteMessage.getData().containsKey("url")) {
					final String url = remoteMessage.getData().get("url");
					MSFPush.generateNotification(getApplicationContext(), title, messageAlert, icon, url, remoteMessage,
							iconImage);
				} else {
					MSFPush.generateNotification(getApplicationContext(), title, messageAlert, icon, null, remoteMessage,
							iconImage);
				}
			}

		}
	}

	/**
	 * Recreated on each qualifying message in onMessageReceived; it is used here only for the
	 * alert-count request.
	 */
	private IMainMobilePresenter mMobileModel = null;

	/**
	 * Close errors are logged, not thrown, so cleanup in finally blocks cannot replace the
	 * method's result.
	 */
	private static void closeQuietly(Closeable closeable) {
		if (closeable != null) {
			try {
				closeable.close();
			} catch (IOException e) {
				MSFLog.error(Log.getStackTraceString(e));
			}
		}
	}

	@Override
	public void onDestroy() {
		MSFLog.msg(TAG, "ON Destroy of MSFGCMLISTENER SERVICE");

		super.onDestroy();
	}

	/**
	 * Called when a new registration token is generated.
	 */
	@Override
	public void onNewToken(String refreshedToken) {

		// The new token is only logged; no registration step is triggered here.
		MSFLog.msg("Refreshed token: " + refreshedToken);

	}

	/**
	 * The IMainMobileViewPresenter callbacks below receive nothing from the alert-count request.
	 * Each one is empty, and those returning a value return false.
	 */
	@Override
	public void onResponse(Object response) {

	}

	@Override
	public boolean onError(Call call, String errorMessage) {
		return false;
	}

	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public void moveToDefaultScreen() {

	}

	@Override
	public boolean isFragmentAvailable() {
		return false;
	}

	@Override
	public void moveToScreen(Bundle bundle, CommonFragment fragment, boolean moveUp, boolean isPopupWindow) {

	}

	@Override
	public void showTwofaAcknowledgement(TwoFAInfoResponse twoFAInfoResponse) {

	}

	@Override
	public void moveOnErrorForInitialRequestsFailure() {

	}

	@Override
	public void enableCheckedShortCutBar() {

	}

	@Override
	public boolean isStreamingCanBeAdded(String exchg, String token, String SP) {
		return false;
	}

	@Override
	public void updateAdapter(MSFExpandableListAdapter<Integer, Menu> MSFExpandableListAdapter) {

	}

	@Override
	public boolean getUserVisibleHint() {
		return false;
	}

	@Override
	public boolean onResponse(int responseCode, String responseMessage, Call call, Response response) {
		return false;
	}

}
