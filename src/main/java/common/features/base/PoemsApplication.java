package common.features.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import connection.ConnectionDetails;
import io.github.inflationx.viewpump.ViewPump;
import network.DataManager;

/**
 * The application object. It sets up what every screen takes for granted (the server settings,
 * the REST clients and the view inflation wrapper) and carries the data handed over
 * between activities: the payload of a tapped push message, the data of a deep link opened before
 * login, and the activity in front.
 */
public class PoemsApplication extends Application {

    /**
     * Push payload passed on by NotificationActivity; the login and main screens show it and then
     * set it back to null.
     */
    private Bundle mNotificationBundle;
    /**
     * Deep links read by the splash (order, SGX, set alert, stock analytics), acted on once the
     * main activity has passed the token check.
     */
    private Bundle mIntentDataBundle;
    private Bundle mSgxDataBundle;
    private Bundle mAlertDataBundle;
    private Bundle mStockAnalyticDataBundle;
    private Activity mCurrentActivity;
    /**
     * Set when the user leaves for the Touch ID registration from the settings, so the main
     * activity knows on its return.
     */
    private boolean mIsFromSettings;

    @Override
    public void onCreate() {
        super.onCreate();
        // The base URLs must be known before the first client is built.
        ConnectionDetails.getInstance().load(this);
        // Registers the shared instance with the application context; DataManager.getInstance
        // would otherwise build one without a context.
        new DataManager(this);
        // Screens wrap their context with ViewPump in attachBaseContext.
        ViewPump.init(ViewPump.builder().build());
    }

    public Bundle getNotificationBundle() {
        return mNotificationBundle;
    }

    public void setNotificationBundle(Bundle notificationBundle) {
        mNotificationBundle = notificationBundle;
    }

    public Bundle getIntentDataBundle() {
        return mIntentDataBundle;
    }

    public void setIntentDataBundle(Bundle intentDataBundle) {
        mIntentDataBundle = intentDataBundle;
    }

    public Bundle getSgxDataBundle() {
        return mSgxDataBundle;
    }

    public void setSgxDataBundle(Bundle sgxDataBundle) {
        mSgxDataBundle = sgxDataBundle;
    }

    public Bundle getAlertDataBundle() {
        return mAlertDataBundle;
    }

    public void setAlertDataBundle(Bundle alertDataBundle) {
        mAlertDataBundle = alertDataBundle;
    }

    public Bundle getStockAnalyticDataBundle() {
        return mStockAnalyticDataBundle;
    }

    public void setStockAnalyticDataBundle(Bundle stockAnalyticDataBundle) {
        mStockAnalyticDataBundle = stockAnalyticDataBundle;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        mCurrentActivity = currentActivity;
    }

    public boolean isFromSettings() {
        return mIsFromSettings;
    }

    public void setFromSettings(boolean fromSettings) {
        mIsFromSettings = fromSettings;
    }
}
