package common.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.brivibex.phillip.R;

import utils.MSFLog;
import utils.MSFSharedPreference;

/**
 * The light (0) and dark (1) app themes. The choice is the THEME preference, which the app
 * preference screen writes as a number in text ("0" or "1"); screens read it to pick colours that
 * suit the theme, and activities apply it before their views are made.
 */
public class ThemeChanger {

    private static final int THEME_LIGHT = 0;
    private static final int THEME_DARK = 1;

    /**
     * The stored theme, or light when none is stored or the stored value is not a number.
     */
    public static int getsTheme(Context context) {
        MSFSharedPreference preference = new MSFSharedPreference(context);
        String key = context.getString(R.string.THEME);
        if (!preference.containsKey(key)) {
            return THEME_LIGHT;
        }
        try {
            return Integer.parseInt(preference.getStringValue(key)) == THEME_DARK ? THEME_DARK : THEME_LIGHT;
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            return THEME_LIGHT;
        }
    }

    /**
     * Stores the new theme; it takes effect when the activity is created again (the caller
     * recreates it).
     */
    public static void changeToTheme(Activity activity, int theme) {
        MSFSharedPreference preference = new MSFSharedPreference(activity);
        preference.putString(activity.getString(R.string.THEME), String.valueOf(theme == THEME_DARK ? THEME_DARK : THEME_LIGHT));
        preference.close();
    }

    /**
     * Applies the stored theme to an activity; to be called before its super.onCreate.
     */
    public static void onActivityCreateSetTheme(Activity activity) {
        if (getsTheme(activity) == THEME_DARK) {
            activity.setTheme(R.style.PoemsAppTheme_Dark);
        } else {
            activity.setTheme(R.style.PoemsAppTheme);
        }
    }
}
