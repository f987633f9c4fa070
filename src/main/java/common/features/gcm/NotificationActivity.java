/*
 * Handles a tap on a push notification: it passes the EXTRAS bundle to the application object,
 * which keeps it for whichever screen handles it later. When this activity is the root of its
 * task, it also launches SplashActivity in a new task. It then finishes right away without showing
 * anything.
 */
package common.features.gcm;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import common.features.base.PoemsApplication;
import common.features.splash.SplashActivity;

public class NotificationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PoemsApplication poemsApplication = (PoemsApplication) getApplication();
        poemsApplication.setNotificationBundle(getIntent().getBundleExtra(MSFPush.EXTRAS));
        if (isTaskRoot()) {
            Intent i = new Intent(getApplicationContext(), SplashActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
