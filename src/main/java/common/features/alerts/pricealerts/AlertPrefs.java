package common.features.alerts.pricealerts;

import android.content.Context;
import android.content.SharedPreferences;

import utils.MSFSharedPreference;

public class AlertPrefs {

	/**
	 * Stores whether the user has accepted the alert disclaimer.
	 */
	public void storeCheckAlertDisclaimer(Context context, boolean isChecked) {
		// apply() writes to disk in the background. A later read in this process still sees the
		// new value at once.
		SharedPreferences.Editor editor = new MSFSharedPreference(context).getmSharedPreference().edit();
		editor.putBoolean("ALERT_DISCLAIMER", isChecked);
		editor.apply();
	}

	/**
	 * Returns the value stored by {@code storeCheckAlertDisclaimer}, false if none.
	 */
	public boolean getCheckedAlertDisclaimer(Context context) {

		return new MSFSharedPreference(context).getmSharedPreference().getBoolean("ALERT_DISCLAIMER", false);
	}
}
