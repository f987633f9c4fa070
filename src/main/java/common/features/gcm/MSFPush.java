/*
 * Registers the device for Firebase push messaging, reports its token to the backend, and turns
 * incoming messages into system notifications. Each of the three register entry points installs a
 * fresh static onRegisterListener and then starts MSFRegistrationIntentService, but only when Play
 * services is available. When called with a token, that listener saves it under "token" and then
 * sends the device and token requests, only the user-update request, or nothing, depending on the
 * entry point. State is shared through static fields and two preference stores:
 * MSFSharedPreference holds the token and the "enable" flags, and the "pushprefs" file holds the
 * unread count and the user opt-in. generateNotification raises the count, tells the message
 * listener, and posts a notification whose tap opens NotificationActivity with the message data.
 */
package common.features.gcm;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;
import com.brivibex.json.BaseResponse;
import com.brivibex.poems.updatenotificationdevice.UpdateNotificationDeviceRequest;
import com.brivibex.poems.updatenotificationtoken.UpdateNotificationTokenRequest;

import common.features.ui.MSFToast;
import common.utils.PoemsMobileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Random;

import network.ResponseCallBack;

import org.json.JSONObject;

import requests.alerts.AlertsPriceListReqImpl;

import retrofit2.Call;
import retrofit2.Response;

import utils.MSFLog;
import utils.MSFSharedPreference;
import utils.PoemsUtils;

public class MSFPush {
    /**
     * The "pushprefs" file is reached only through getPrefs and holds just the unread count and
     * the opt-in flag, apart from the MSFSharedPreference store used for tokens.
     */
    static final String PREFS_NAME = "pushprefs";
    static final String PUSHNOTIFICATION_COUNT = "PUSHNOTIFICATION_COUNT";
    static final String IS_USERPUSHNOTIFY_ENABLED = "IS_USERPUSHNOTIFY_ENABLED";
    public static final String SCREEN_ID = "SCREEN_ID";

    private static final String TAG = "MSFPUSH";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    public static String token;

    private static MSFPushResponseListener pushResponseListener;
    /**
     * Every register call replaces this listener, so only the most recent caller's behaviour runs
     * when a token arrives.
     */
    public static MSFPushOnRegisterListener onRegisterListener;
    public static MSFPushOnMessageReceivedListener onMessageReceivedListener;

    public static Uri soundUri;
    /**
     * Incremented after each posted notification, so every notification gets its own id and never
     * replaces an earlier one; being static, it restarts at 0 in a new process.
     */
    private static int notificationId = 0;
    public static String FROM_PUSHNOTIFICATION = "FROM_PUSHNOTIFICATION";
    public static final String EXTRAS = "EXTRAS";

    public static boolean SHOW_DEBUG_TOAST = false;

    /**
     * Returns true only for ConnectionResult.SUCCESS. A user-resolvable error shows the Play
     * services dialog and still returns false. That branch casts the context to Activity, so
     * callers that can hit it must pass an Activity.
     */
    private static boolean checkPlayServices(Context context) {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog((Activity) context, resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Kicks off token creation and returns at once. The boolean is the stored "sentTokenToServer"
     * flag as it was before this call, not the outcome of this registration. It is false whenever
     * Play services is unavailable.
     */
    public static boolean registerDeviceToGCM(Context context, MSFPushResponseListener pushResponseListener) {
        MSFPush.pushResponseListener = pushResponseListener;
        final Context context1 = context;
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
        boolean isTokenSentToServer = msfSharedPreference.getBoolean("sentTokenToServer", false);
        if (SHOW_DEBUG_TOAST)
            MSFToast.showToast(context, "Creating Device Token..");

        // With a token, it first marks the device as enabled through the device request
        // (updateDevice true), then sends the separate token request. Neither request waits on the
        // other.
        onRegisterListener = new MSFPushOnRegisterListener() {
            @Override
            public void onRegistered(String token) {
                MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context1);
                MSFLog.msg("registrationComplete" + token);
                msfSharedPreference.putString("token", token);
                sendUpdateNotificationDeviceRequest(context1, token, true);
                sendRegistrationToServer(context1, token);
            }
        };

        if (checkPlayServices(context)) {
            Intent intent = new Intent(context, MSFRegistrationIntentService.class);
            // From Android O, a backgrounded app may not start a plain service, so the work is
            // enqueued instead of calling startService.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intent);
            } else {
                MSFRegistrationIntentService.enqueueWork(context, intent);
            }
            // This is the value read before the service was started, so a first-time registration
            // still reports false here.
            return isTokenSentToServer;
        } else {
            return false;
        }

    }

    /**
     * Shared by registration (updateDevice true) and deregistration (updateDevice false). Success
     * stores the current account number under "enableAccount" in both cases. An error response or
     * a failed call only shows the error message as a toast and changes no stored state.
     */
    private static void sendUpdateNotificationDeviceRequest(final Context context, String token, boolean updateDevice) {
        final UpdateNotificationDeviceRequest updateNotificationDeviceRequest = new UpdateNotificationDeviceRequest();
        updateNotificationDeviceRequest.setOsVersion_Query(PoemsUtils.getOSVersion(context));
        updateNotificationDeviceRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(context));
        updateNotificationDeviceRequest.setNotificationToken(token);
        updateNotificationDeviceRequest.setUpdateDevice(updateDevice);

        AlertsPriceListReqImpl alertsPriceListReqImpl = new AlertsPriceListReqImpl();
        alertsPriceListReqImpl.sendUpdateNotificationDeviceRequest(updateNotificationDeviceRequest,
                new ResponseCallBack<BaseResponse>(context) {
                    @Override
                    protected void onResponse(BaseResponse clientResponse) {
                        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
                        msfSharedPreference.putString("enableAccount", PoemsUtils.getAccountNo(context));
                    }

                    @Override
                    protected boolean onResponse(int statusCode, String errorMessage, Call<BaseResponse> call, Response<BaseResponse> responseObj) {
                        MSFToast.showToast(context, errorMessage);
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<BaseResponse> call, String errorMessage) {
                        MSFToast.showToast(context, errorMessage);
                        return false;
                    }

                }
        );
    }

    /**
     * Sends the notification token to the server and marks notifications as enabled on success.
     *
     * @param token The new token.
     */
    private static void sendRegistrationToServer(final Context context, String token) {

        // Unlike the device request, this one carries no updateDevice flag, only OS version,
        // language and token.
        final UpdateNotificationTokenRequest updateNotificationTokenRequest = new UpdateNotificationTokenRequest();
        updateNotificationTokenRequest.setOsVersion_Query(PoemsUtils.getOSVersion(context));
        updateNotificationTokenRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(context));
        updateNotificationTokenRequest.setNotificationToken(token);

        AlertsPriceListReqImpl alertsPriceListReqImpl = new AlertsPriceListReqImpl();
        alertsPriceListReqImpl.sendUpdateNotificationTokenRequest(updateNotificationTokenRequest,
                new ResponseCallBack<BaseResponse>(context) {
                    @Override
                    protected void onResponse(BaseResponse clientResponse) {
                        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
                        msfSharedPreference.putBoolean("enable", true);
                    }

                    @Override
                    protected boolean onResponse(int statusCode, String errorMessage, Call<BaseResponse> call, Response<BaseResponse> responseObj) {
                        MSFToast.showToast(context, errorMessage);
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<BaseResponse> call, String errorMessage) {
                        MSFToast.showToast(context, errorMessage);
                        return false;
                    }

                }
        );
    }

    /**
     * Uses the token the register listener last saved under "token", so deregistration targets the
     * registration recorded on this device.
     */
    public static void deRegisterDevicetoGCM(Context context, MSFPushResponseListener pushResponseListener) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
        String savedToken = msfSharedPreference.getStringValue("token");
        deRegsisterDevice(context, pushResponseListener, savedToken);
    }

    /**
     * Order matters: the backend is told to disable the device with the old token before the
     * Firebase instance id (and with it the token) is deleted, then the registration service is
     * stopped. Any exception is logged rather than thrown, so callers never see a failure.
     */
    private static void deRegsisterDevice(Context context, MSFPushResponseListener pushResponseListener, String token) {
        MSFPush.pushResponseListener = pushResponseListener;
        try {
            sendUpdateNotificationDeviceRequest(context, token, false);
            deleteNotificationToken(context);
            Intent intent = new Intent(context, MSFRegistrationIntentService.class);
            context.stopService(intent);
        } catch (Exception ex) {
            MSFLog.error(Log.getStackTraceString(ex));
        }
    }

    /**
     * The "enable" flag becomes false only if deleteInstanceId returns normally. On IOException
     * the flag keeps its previous value and the error is only logged.
     */
    private static void deleteNotificationToken(Context context) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
        FirebaseInstanceId instanceID = FirebaseInstanceId.getInstance();
        try {
            instanceID.deleteInstanceId();
            msfSharedPreference.putBoolean("enable", false);
        } catch (IOException e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }

    public String getNotificationToken(Context context) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String newToken = instanceIdResult.getToken();
                        Log.e("Token", newToken);
                    }
                });

        return null;
    }

    /**
     * Callers must pass a non-null remoteMessage, since its data map is read unconditionally. The
     * unread count is raised before anything is shown: a stored count of 2 becomes 3, is saved,
     * and the listener receives (message, 3).
     */
    public static void generateNotification(Context context, String title, String message, int drawableId, String screenId, RemoteMessage remoteMessage, Bitmap bitmap) {
        MSFLog.msg(TAG, "FCM generateNotification: " + title + "  " + message + remoteMessage);

        int count = getPushNotificationCount(context) + 1;
        setPushNotificationCount(context, count);
        if (onMessageReceivedListener != null)
            onMessageReceivedListener.onMessageReceived(message, count);

        NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels only exist from Android O. Creating "channel-01" again on each call does not
        // duplicate it, so the builder below can always name that id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a notification channel
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel myChannel = new NotificationChannel("channel-01", "POEMS Channel", importance);
            mNotificationManager.createNotificationChannel(myChannel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "channel-01");
        mBuilder.setContentTitle(title).setContentText(message)
                .setSmallIcon(drawableId).setAutoCancel(true);

        if (bitmap != null) {
            mBuilder.setLargeIcon(bitmap);
        }

        // A sound set through setSoundUri overrides the system default for every later
        // notification in this process.
        if (soundUri != null) {
            mBuilder.setSound(soundUri);
        } else {
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
        }

        Intent intent = new Intent(context, NotificationActivity.class);
        Bundle b = new Bundle();

        // Every data-payload entry is copied as a string extra. FROM_PUSHNOTIFICATION and
        // SCREEN_ID are put afterwards, so they override any data keys with the same names.
        Map<String, String> map = remoteMessage.getData();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            b.putString(entry.getKey(), entry.getValue());
        }

        b.putBoolean(FROM_PUSHNOTIFICATION, true);
        b.putString(SCREEN_ID, screenId);

        intent.putExtra(EXTRAS, b);

        // The launcher action and category plus CLEAR_TOP make the tap behave like opening the app
        // from its icon, clearing activities above an existing NotificationActivity.
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // PendingIntents that differ only in extras count as equal. A random request code keeps
        // each notification's intent distinct, so FLAG_UPDATE_CURRENT does not overwrite the
        // extras of notifications already shown. Two equal random values would still collide.
        PendingIntent contentIntent = PendingIntent.getActivity(context, new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(contentIntent);

        // Big-text style lets a long message expand instead of being cut to one line.
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle(mBuilder);
        bigStyle.bigText(message);
        mBuilder.setStyle(bigStyle);
        mNotificationManager.notify(notificationId++, mBuilder.build());
    }

    /**
     * Returns null for a null or empty src, for any IOException (a malformed URL included), or
     * when the data cannot be decoded. It does blocking network I/O, so it must run off the main
     * thread. The finally blocks close the stream and then disconnect, even when decoding fails.
     */
    public static Bitmap getBitmapFromURL(String src) {
        if (!(src == null || "".equals(src))) {
            try {
                URL url = new URL(src);
                HttpURLConnection connection = (HttpURLConnection) url
                        .openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    try {
                        return BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
        return null;
    }

    public interface MSFPushOnRegisterListener {
        void onRegistered(String token);
    }

    /**
     * Receives the message text together with the unread count after it was raised for this
     * message.
     */
    public interface MSFPushOnMessageReceivedListener {
        void onMessageReceived(String message, int count);
    }

    public interface MSFPushResponseListener {
        void onResponseReceived(JSONObject response, boolean isRegister);
    }

    /**
     * Defaults to 0 when nothing has been stored yet.
     */
    public static int getPushNotificationCount(Context context) {
        return getPrefs(context).getInt(PUSHNOTIFICATION_COUNT, 0);
    }

    public static void setPushNotificationCount(Context context, int value) {
        // commit() writes synchronously, so the new count is on disk before generateNotification
        // goes on to post the notification.
        getPrefs(context).edit().putInt(PUSHNOTIFICATION_COUNT, value).commit();
    }

    /**
     * Resets the unread badge count only; notifications already shown stay until
     * clearAllNotification.
     */
    public static void clearPushNotificationCount(Context context) {
        setPushNotificationCount(context, 0);
    }

    public static void setPushNotifyEnabled(Context context, boolean isEnabled) {
        getPrefs(context).edit().putBoolean(IS_USERPUSHNOTIFY_ENABLED, isEnabled).commit();
    }

    public static boolean isPushNotifyEnabled(Context context) {
        // Defaults to true, so push stays opted in until setPushNotifyEnabled(false) is stored.
        return getPrefs(context).getBoolean(IS_USERPUSHNOTIFY_ENABLED, true);
    }

    static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * senderId, tokenScope and jsonObject are ignored; this delegates with a null response
     * listener.
     */
    public static boolean registerDeviceToGCM(Context context, String senderId, String tokenScope, JSONObject jsonObject) {
        return registerDeviceToGCM(context, null);
    }

    public static void setOnMessageReceivedListener(MSFPushOnMessageReceivedListener onMessageReceivedListener) {
        MSFPush.onMessageReceivedListener = onMessageReceivedListener;
    }

    public static void clearAllNotification(Context context) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancelAll();
    }

    public static void setSoundUri(Uri soundUri) {
        MSFPush.soundUri = soundUri;
    }

    /**
     * Same flow and return value as registerDeviceToGCM, except the listener sends only the
     * user-update request, with no token request and no updateDevice flag.
     */
    public static boolean registerDeviceToGCMUserUpdate(Context context, MSFPushResponseListener pushResponseListener) {
        MSFPush.pushResponseListener = pushResponseListener;
        final Context context1 = context;
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
        boolean isTokenSentToServer = msfSharedPreference.getBoolean("sentTokenToServer", false);
        if (SHOW_DEBUG_TOAST)
            MSFToast.showToast(context, "Creating Device Token..");

        onRegisterListener = new MSFPushOnRegisterListener() {
            @Override
            public void onRegistered(String token) {
                MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context1);
                MSFLog.msg("registrationComplete" + token);
                msfSharedPreference.putString("token", token);

                sendNotificationUserUpdateRequest(context1, token, true);
            }
        };

        if (checkPlayServices(context)) {
            Intent intent = new Intent(context, MSFRegistrationIntentService.class);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intent);
            } else {
                MSFRegistrationIntentService.enqueueWork(context, intent);
            }
            return isTokenSentToServer;
        } else {
            return false;
        }
    }

    /**
     * Success records the account number under "enableAccount", the same key the device request
     * uses, so either path marks which account is enabled.
     */
    private static void sendNotificationUserUpdateRequest(Context context, String token, boolean updateDevice) {
        final UpdateNotificationDeviceRequest updateNotificationDeviceRequest = new UpdateNotificationDeviceRequest();
        updateNotificationDeviceRequest.setOsVersion_Query(PoemsUtils.getOSVersion(context));
        updateNotificationDeviceRequest.setLanguage_Query(PoemsMobileUtils.getLanguage(context));
        updateNotificationDeviceRequest.setNotificationToken(token);

        AlertsPriceListReqImpl alertsPriceListReqImpl = new AlertsPriceListReqImpl();
        alertsPriceListReqImpl.sendNotificationUserUpdateRequest(updateNotificationDeviceRequest,
                new ResponseCallBack<BaseResponse>(context) {
                    @Override
                    protected void onResponse(BaseResponse clientResponse) {
                        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
                        msfSharedPreference.putString("enableAccount", PoemsUtils.getAccountNo(context));
                    }

                    @Override
                    protected boolean onResponse(int statusCode, String errorMessage, Call<BaseResponse> call, Response<BaseResponse> responseObj) {
                        MSFToast.showToast(context, errorMessage);
                        return false;
                    }

                    @Override
                    protected boolean onError(Call<BaseResponse> call, String errorMessage) {
                        MSFToast.showToast(context, errorMessage);
                        return false;
                    }

                });
    }

    /**
     * Only refreshes the locally saved token: the listener sends nothing to the backend and the
     * method returns nothing. The listener is replaced even when Play services is unavailable and
     * no service is started.
     */
    public static void registerToken(Context context) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
        boolean isTokenSentToServer = msfSharedPreference.getBoolean("sentTokenToServer", false);
        if (SHOW_DEBUG_TOAST)
            MSFToast.showToast(context, "Creating Device Token..");

        onRegisterListener = new MSFPushOnRegisterListener() {
            @Override
            public void onRegistered(String token) {
                MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
                MSFLog.msg("registrationComplete" + token);
                msfSharedPreference.putString("token", token);

            }
        };

        if (checkPlayServices(context)) {
            Intent intent = new Intent(context, MSFRegistrationIntentService.class);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intent);
            } else {
                MSFRegistrationIntentService.enqueueWork(context, intent);
            }
        }
    }
}
