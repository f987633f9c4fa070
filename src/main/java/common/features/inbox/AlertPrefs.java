/*
 * Saves and reads whether the alert disclaimer was checked, under the key ALERT_DISCLAIMER in the
 * preferences from MSFSharedPreference. A new wrapper is built on each call.
 */
package common.features.inbox;

import android.content.Context;
import android.content.SharedPreferences;

import utils.MSFSharedPreference;

public class AlertPrefs {

    public void storeCheckAlertDisclaimer(Context context, boolean isChecked) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
        SharedPreferences.Editor editor = msfSharedPreference.getmSharedPreference().edit();
        editor.putBoolean("ALERT_DISCLAIMER", isChecked);
        // apply writes the value to disk in the background, so a read right after this call in the
        // same process still sees the new value.
        editor.apply();
    }
    public boolean getCheckedAlertDisclaimer(Context context) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
        // Returns false when nothing has been stored yet, so the disclaimer counts as unchecked on
        // first use.
        return msfSharedPreference.getmSharedPreference().getBoolean("ALERT_DISCLAIMER", false);
    }
}
