package utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings file: remembered account numbers, Touch ID keys, column choices, theme,
 * language, the TOTP offset and the other values that outlive a session. Every instance works
 * on the same file.
 *
 * Writes are applied at once, so a value put without a later close is still kept and a new
 * instance reads it back. close commits what is pending to disk and ends the instance's use.
 */
public class MSFSharedPreference {

    private static final String PREFERENCE_FILE_NAME = "MSFPreference";

    private SharedPreferences mSharedPreference;
    private SharedPreferences.Editor mEditor;

    public MSFSharedPreference(Context context) {
        mSharedPreference = context.getApplicationContext()
                .getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
        mEditor = mSharedPreference.edit();
    }

    public SharedPreferences getmSharedPreference() {
        return mSharedPreference;
    }

    public void putString(String key, String value) {
        mEditor.putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        mEditor.putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        mEditor.putBoolean(key, value).apply();
    }

    /**
     * Returns null when the key was never stored.
     */
    public String getStringValue(String key) {
        return mSharedPreference.getString(key, null);
    }

    public String getStringValueWithDefault(String key, String defaultValue) {
        return mSharedPreference.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return mSharedPreference.getInt(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSharedPreference.getBoolean(key, defaultValue);
    }

    /**
     * False when the key was never stored.
     */
    public boolean getBoolean(String key) {
        return mSharedPreference.getBoolean(key, false);
    }

    public boolean containsKey(String key) {
        return mSharedPreference.contains(key);
    }

    public void removeKey(String key) {
        mEditor.remove(key).apply();
    }

    /**
     * Drops a stored string; the same as removeKey, under the name the string callers use.
     */
    public void clearString(String key) {
        removeKey(key);
    }

    /**
     * Writes what is pending to disk before the caller goes on.
     */
    public void close() {
        mEditor.commit();
    }
}
