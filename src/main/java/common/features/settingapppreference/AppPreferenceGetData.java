/*
 * Reads and writes the app's settings in MSFSharedPreference: landing page, default product,
 * language, theme, font size, five shortcut bar slots, remember-account flags, per-user touch ID,
 * session timeout and ask-password. Every setter opens its own MSFSharedPreference, writes, and
 * closes it. Getters open one, check containsKey before reading, and return a fixed default when
 * the entry is absent. Index lookups turn a stored position into a label from a string array
 * resource or an item list. When the index is past the end, most of them fall back to the first
 * entry.
 */
package common.features.settingapppreference;

import android.content.Context;
import android.util.Log;

import com.brivibex.core.R;

import java.util.ArrayList;
import java.util.Arrays;

import requests.settings.SettingLoginPasswordListIterms;

import utils.MSFLog;
import utils.MSFSharedPreference;

/**
 * Instance methods use the Context passed to the constructor; the landing page, default product
 * and language helpers are static and take a Context on each call instead.
 */
public class AppPreferenceGetData {
    /**
     * Set once in the constructor and used by every instance method to reach resources and to open
     * MSFSharedPreference.
     */
    private Context mContext;

    public AppPreferenceGetData(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the landing page as a key/label pair. When both key and value are empty, the pair
     * comes from iterms at position, so position must then be a valid index; the child item goes
     * to LANDING_PAGE_KEY and the child value to LANDING_PAGE_VALUE. If either of those is null,
     * LastViewed / Last Viewed is stored instead. If only one of key and value is empty, both are
     * stored as given.
     */
    public static void setLandingPageValues(String key, String value, int position, ArrayList<SettingLoginPasswordListIterms> iterms, Context context) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(context);
        if (key.isEmpty() && value.isEmpty()) {
            iterms.get(position).getChild_value();
            if (iterms.get(position).getChild_value() != null && iterms.get(position).getChild_item() != null) {
                sharedpreference.putString("LANDING_PAGE_KEY", iterms.get(position).getChild_item());
                sharedpreference.putString("LANDING_PAGE_VALUE", iterms.get(position).getChild_value());
            } else {
                sharedpreference.putString("LANDING_PAGE_KEY", "LastViewed");
                sharedpreference.putString("LANDING_PAGE_VALUE", "Last Viewed");
            }
        }
        else{

            sharedpreference.putString("LANDING_PAGE_KEY", key);
            sharedpreference.putString("LANDING_PAGE_VALUE", value);

        }
        // Closed after the write, as in every setter here; nothing is held open between calls.
        sharedpreference.close();
    }

    /**
     * With isKey true and a stored key, returns that key. In every other case it returns the
     * stored value, so isKey true with no stored key still yields the value. Returns null when no
     * value is stored, so callers must handle null. The read-failure fallbacks differ: a localized
     * resource string for the key, the literal LastViewed for the value.
     */
    public static String getLandingPageValues(Boolean isKey, Context context) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(context);
        if (isKey && sharedpreference.containsKey("LANDING_PAGE_KEY")) {
            try {
                return sharedpreference.getStringValue("LANDING_PAGE_KEY");
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return context.getString(R.string.SETTING_LAST_VIEWED);
            }
        }
        if (sharedpreference.containsKey("LANDING_PAGE_VALUE")) {
            try {
                return sharedpreference.getStringValue("LANDING_PAGE_VALUE");
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return "LastViewed";
            }
        }
        return null;
    }

    /**
     * Maps a list index to that item's child value; any index at or past the end gives LastViewed,
     * e.g. index 5 in a 3-item list returns LastViewed.
     */
    public static String getLandingPageValue(int index, ArrayList<SettingLoginPasswordListIterms> items) {
        if (items.size() <= index) {
            return "LastViewed";
        } else {
            return items.get(index).getChild_value();
        }
    }

    /**
     * Same flow as setLandingPageValues under the DEFAULT_PRODUCT_ keys; the fallback pair is the
     * ALERT_STOCK resource string as key and ST as value.
     */
    public static void setDefaultProductValues(String key, String value, int position, ArrayList<SettingLoginPasswordListIterms> iterms, Context context) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(context);
        if (key.isEmpty() && value.isEmpty()) {
            iterms.get(position).getChild_value();
            if (iterms.get(position).getChild_value() != null && iterms.get(position).getChild_item() != null) {
                sharedpreference.putString("DEFAULT_PRODUCT_KEY", iterms.get(position).getChild_item());
                sharedpreference.putString("DEFAULT_PRODUCT_VALUE", iterms.get(position).getChild_value());
            } else {
                sharedpreference.putString("DEFAULT_PRODUCT_KEY", context.getString((R.string.ALERT_STOCK)));
                sharedpreference.putString("DEFAULT_PRODUCT_VALUE", "ST");
            }

        }else {

            sharedpreference.putString("DEFAULT_PRODUCT_KEY", key);
            sharedpreference.putString("DEFAULT_PRODUCT_VALUE", value);

        }
        sharedpreference.close();
    }

    /**
     * Same flow under the LANGUAGE_ keys, falling back to English with value 1 when the chosen
     * item lacks a child item or child value.
     */
    public static void setLanguageValues(String key, String value, int position, ArrayList<SettingLoginPasswordListIterms> iterms, Context context) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(context);
        if (key.isEmpty() && value.isEmpty()) {
            iterms.get(position).getChild_value();
            if (iterms.get(position).getChild_value() != null && iterms.get(position).getChild_item() != null) {
                sharedpreference.putString("LANGUAGE_KEY", iterms.get(position).getChild_item());
                sharedpreference.putString("LANGUAGE_VALUE", iterms.get(position).getChild_value());
            } else {
                sharedpreference.putString("LANGUAGE_KEY", "English");
                sharedpreference.putString("LANGUAGE_VALUE", "1");
            }
        }else {

            sharedpreference.putString("LANGUAGE_KEY", key);
            sharedpreference.putString("LANGUAGE_VALUE", value);

        }
        sharedpreference.close();
    }

    /**
     * Unlike getLandingPageValues this never returns null. Missing or unreadable entries give
     * English for the key and 1 for the value, the same defaults setLanguageValues writes. As
     * there, isKey true with no stored key returns the stored value.
     */
    public static String getLanguageValues(Boolean isKey, Context context) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(context);
        if (isKey && sharedpreference.containsKey("LANGUAGE_KEY")) {
            try {
                return sharedpreference.getStringValue("LANGUAGE_KEY");
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return "English";
            }
        }
        if (sharedpreference.containsKey("LANGUAGE_VALUE")) {
            try {
                return sharedpreference.getStringValue("LANGUAGE_VALUE");
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
                return "1";
            }
        }
        return "1";
    }


    /**
     * An out-of-range index falls back to the first item's child value, so items needs at least
     * one entry; e.g. index 4 in a 2-item list returns item 0's value.
     */
    public static String getLanguagevalue(int index, ArrayList<SettingLoginPasswordListIterms> items) {
        if (items.size() <= index) {
            return items.get(0).getChild_value();
        } else {
            return items.get(index).getChild_value();
        }
    }

    /* Theme Setting */
    public ArrayList<String> theme() {
        // The labels come from a string array resource that is read on every call and copied into
        // a new modifiable ArrayList.
        String[] temp_array = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.themes_array);
        return new ArrayList<String>(Arrays.asList(temp_array));
    }

    /**
     * The position is stored as a numeric string and parsed back. A non-numeric stored value makes
     * Integer.parseInt throw, and that exception reaches the caller. The result is 0 when nothing
     * is stored.
     */
    public int getThemePrefer() throws Exception {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        int pos = 0;
        if (sharedpreference.containsKey(mContext.getString(com.brivibex.phillip.R.string.THEME))) {
            pos = Integer.parseInt(sharedpreference.getStringValue(mContext.getString(com.brivibex.phillip.R.string.THEME)));
        }
        return pos;
    }

    public void setThemePrefer(int pos) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        // Written as String.valueOf(pos) under the THEME resource string, the form getThemePrefer
        // parses.
        sharedpreference.putString(mContext.getResources().getString(com.brivibex.phillip.R.string.THEME), String.valueOf(pos));
        sharedpreference.close();
    }

    /**
     * Reloads the theme array on each call and returns the label at index, or the first label when
     * index is at or past the end; e.g. with 3 themes, index 7 gives the first.
     */
    public String getThemevalue(int index) {
        ArrayList<String> items = theme();
        if (items.size() <= index) {
            return items.get(0);
        } else {
            return items.get(index);
        }
    }

    /* Font size setting */
    public ArrayList<String> fontSize() {

        // Each call reads Font_array afresh; getFontvalue relies on this list for its lookup.
        String[] fonts = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.Font_array);
        return new ArrayList<String>(Arrays.asList(fonts));
    }

    /**
     * Same stored-string scheme as getThemePrefer under the FONT_SIZE key, defaulting to 0.
     */
    public int getFontPrefer() throws Exception {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        int pos = 0;
        if (sharedpreference.containsKey(mContext.getResources().getString(com.brivibex.phillip.R.string.FONT_SIZE)))
            pos = Integer.parseInt(sharedpreference.getStringValue(mContext.getResources().getString(com.brivibex.phillip.R.string.FONT_SIZE)));
        return pos;
    }

    public void setFontPrefer(int pos) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        sharedpreference.putString(mContext.getResources().getString(com.brivibex.phillip.R.string.FONT_SIZE), String.valueOf(pos));
        sharedpreference.close();
    }

    /**
     * Index-to-label lookup over Font_array with the same first-entry fallback as getThemevalue.
     */
    public String getFontvalue(int index) {
        ArrayList<String> items = fontSize();
        if (items.size() <= index) {
            return items.get(0);
        } else {
            return items.get(index);
        }
    }

    /* Enabel shortcut bar setting */
    public ArrayList<String> enabel_shortcut() {

        // The same Short_Cut array is also returned by askPassword and ChangePassword.
        String[] shortcut_array = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.Short_Cut);
        return new ArrayList<>(Arrays.asList(shortcut_array));
    }

    public int getShortcutPrefer() throws Exception {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        // The default here is 1, while theme and font default to 0.
        int pos = 1;
        if (sharedpreference.containsKey(mContext.getResources().getString(com.brivibex.phillip.R.string.ENABLE_SHORTCUT_BAR)))
            pos = Integer.parseInt(sharedpreference.getStringValue(mContext.getResources().getString(com.brivibex.phillip.R.string.ENABLE_SHORTCUT_BAR)));
        return pos;
    }

    public void setShortcutPrefer(int pos) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        sharedpreference.putString(mContext.getResources().getString(com.brivibex.phillip.R.string.ENABLE_SHORTCUT_BAR), String.valueOf(pos));
        sharedpreference.close();
    }

    /*second shortcut bar setting*/
    // check position
    public int getSecondShortCutPrefer() throws Exception {
        // Each shortcut slot keeps two entries: a position stored as a numeric string under a
        // resource-named key, and a key name stored under a literal key. The default positions
        // rise with the slot: first 0, second 1, third 2, fourth 3, fifth 4.
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        int pos = 1;
        if (sharedpreference.containsKey(mContext.getResources().getString(com.brivibex.phillip.R.string.SECOND_SHORTCUT)))
            pos = Integer.parseInt(sharedpreference.getStringValue(mContext.getResources().getString(com.brivibex.phillip.R.string.SECOND_SHORTCUT)));
        return pos;
    }

    public void setSecondShortCutPrefer(int pos) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        sharedpreference.putString(mContext.getResources().getString(com.brivibex.phillip.R.string.SECOND_SHORTCUT), String.valueOf(pos));
        sharedpreference.close();
    }

    // Key
    public String getSecondShortCutKeyPrefer() throws Exception {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        // Returned when no key name is stored; the per-slot defaults are Watchlist, Trade,
        // Portfolio, Alert and OrderStatus for slots one to five.
        String keyvalue = "Trade";
        if (sharedpreference.containsKey("SECOND_SHORTCUT_KEY")) {
            keyvalue = sharedpreference.getStringValue("SECOND_SHORTCUT_KEY");
        }


        return keyvalue;
    }

    /**
     * The name goes under the literal SECOND_SHORTCUT_KEY, while this slot's position uses a
     * resource string key. Clearing one entry leaves the other in place.
     */
    public void setSecondShortCutKeyPrefer(String keyname) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        sharedpreference.putString("SECOND_SHORTCUT_KEY", keyname);
        sharedpreference.close();
    }

    //Value
    public String getSecondShortCutvalue(int index, ArrayList<SettingLoginPasswordListIterms> items) {
        // Returns the child item, not the child value, at index. An index at or past the end gives
        // the first item, so items must not be empty; e.g. index 6 in a 4-item list reads item 0.
        if (items.size() <= index) {
            return items.get(0).getChild_item();

        } else {
            return items.get(index).getChild_item();
        }
    }

    /*Third shortcut bar setting*/
    // check position
    public int getThirdShortCutPrefer() throws Exception {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        // Third slot defaults to position 2 when no entry exists.
        int pos = 2;
        if (sharedpreference.containsKey(mContext.getResources().getString(com.brivibex.phillip.R.string.THIRD_SHORTCUT)))
            pos = Integer.parseInt(sharedpreference.getStringValue(mContext.getResources().getString(com.brivibex.phillip.R.string.THIRD_SHORTCUT)));
        return pos;
    }

    public void setThirdShortCutPrefer(int pos) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        sharedpreference.putString(mContext.getResources().getString(com.brivibex.phillip.R.string.THIRD_SHORTCUT), String.valueOf(pos));
        sharedpreference.close();
    }

    // Key
    public String getThirdShortCutKeyPrefer() throws Exception {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        // Default name for the third slot when THIRD_SHORTCUT_KEY has never been written.
        String keyvalue = "Portfolio";
        if (sharedpreference.containsKey("THIRD_SHORTCUT_KEY")) {
            keyvalue = sharedpreference.getStringValue("THIRD_SHORTCUT_KEY");
        }


        return keyvalue;
    }

    public void setThirdShortCutKeyPrefer(String keyname) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        sharedpreference.putString("THIRD_SHORTCUT_KEY", keyname);
        sharedpreference.close();
    }

    //Value
    public String getThirdShortCutvalue(int index, ArrayList<SettingLoginPasswordListIterms> items) {
        // Same child-item lookup with first-item fallback as getSecondShortCutvalue.
        if (items.size() <= index) {
            return items.get(0).getChild_item();

        } else {
            return items.get(index).getChild_item();
        }
    }

    /*Fourth shortcut bar setting*/
    // check position
    public int getFourthShortCutPrefer() throws Exception {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        // Fourth slot defaults to position 3.
        int pos = 3;
        if (sharedpreference.containsKey(mContext.getResources().getString(com.brivibex.phillip.R.string.FOURTH_SHORTCUT)))
            pos = Integer.parseInt(sharedpreference.getStringValue(mContext.getResources().getString(com.brivibex.phillip.R.string.FOURTH_SHORTCUT)));
        return pos;
    }

    public void setFourthShortCutPrefer(int pos) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        sharedpreference.putString(mContext.getResources().getString(com.brivibex.phillip.R.string.FOURTH_SHORTCUT), String.valueOf(pos));
        sharedpreference.close();
    }

    // Key
    public String getFourthShortCutKeyPrefer() throws Exception {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        String keyvalue = "Alert";
        if (sharedpreference.containsKey("FOURTH_SHORTCUT_KEY")) {
            keyvalue = sharedpreference.getStringValue("FOURTH_SHORTCUT_KEY");
        }


        return keyvalue;
    }

    public void setFourthShortCutKeyPrefer(String keyname) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        sharedpreference.putString("FOURTH_SHORTCUT_KEY", keyname);
        sharedpreference.close();
    }

    //Value
    public String getFourthShortCutvalue(int index, ArrayList<SettingLoginPasswordListIterms> items) {
        // Same child-item lookup with first-item fallback as the other slot value methods.
        if (items.size() <= index) {
            return items.get(0).getChild_item();

        } else {
            return items.get(index).getChild_item();
        }
    }

    /*Fifth shortcut bar setting*/
    // check position
    public int getFifthShortCutPrefer() throws Exception {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        // Fifth slot defaults to position 4.
        int pos = 4;
        if (sharedpreference.containsKey(mContext.getResources().getString(com.brivibex.phillip.R.string.FIFTH_SHORTCUT)))
            pos = Integer.parseInt(sharedpreference.getStringValue(mContext.getResources().getString(com.brivibex.phillip.R.string.FIFTH_SHORTCUT)));
        return pos;
    }

    public void setFifthShortCutPrefer(int pos) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        sharedpreference.putString(mContext.getResources().getString(com.brivibex.phillip.R.string.FIFTH_SHORTCUT), String.valueOf(pos));
        sharedpreference.close();
    }

    // Key
    public String getFifthShortCutKeyPrefer() throws Exception {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        String keyvalue = "OrderStatus";
        if (sharedpreference.containsKey("FIFTH_SHORTCUT_KEY")) {
            keyvalue = sharedpreference.getStringValue("FIFTH_SHORTCUT_KEY");
        }


        return keyvalue;
    }

    public void setFifthShortCutKeyPrefer(String keyname) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        sharedpreference.putString("FIFTH_SHORTCUT_KEY", keyname);
        sharedpreference.close();
    }

    //Value
    public String getFifthShortCutvalue(int index, ArrayList<SettingLoginPasswordListIterms> items) {
        // Same child-item lookup with first-item fallback as the other slot value methods.
        if (items.size() <= index) {
            return items.get(0).getChild_item();

        } else {
            return items.get(index).getChild_item();
        }
    }

    /*First shortcut bar setting*/
    // check position
    public int getFirstShortCutPrefer() throws Exception {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        // First slot defaults to position 0, so an unconfigured bar shows positions 0 to 4 across
        // the five slots.
        int pos = 0;
        if (sharedpreference.containsKey(mContext.getResources().getString(com.brivibex.phillip.R.string.FIRST_SHORTCUT)))
            pos = Integer.parseInt(sharedpreference.getStringValue(mContext.getResources().getString(com.brivibex.phillip.R.string.FIRST_SHORTCUT)));
        return pos;
    }

    public void setFirstShortCutPrefer(int pos) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        sharedpreference.putString(mContext.getResources().getString(com.brivibex.phillip.R.string.FIRST_SHORTCUT), String.valueOf(pos));
        sharedpreference.close();
    }

    // Key
    public String getFirstShortCutKeyPrefer() throws Exception {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        String keyvalue = "Watchlist";
        if (sharedpreference.containsKey("FIRST_SHORTCUT_KEY")) {
            keyvalue = sharedpreference.getStringValue("FIRST_SHORTCUT_KEY");
        }
        return keyvalue;
    }

    public void setFirstShortCutKeyPrefer(String keyname) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        sharedpreference.putString("FIRST_SHORTCUT_KEY", keyname);
        sharedpreference.close();
    }

    //Value
    public String getFirstShortCutvalue(int index, ArrayList<SettingLoginPasswordListIterms> items) {
        // Same child-item lookup with first-item fallback as the other slot value methods.
        if (items.size() <= index) {
            return items.get(0).getChild_item();

        } else {
            return items.get(index).getChild_item();
        }
    }


    /**
     * Looks an item up by key rather than by index. It returns the child item of the first item
     * whose key equals key_name ignoring case, e.g. key_name trade matches an item keyed Trade.
     * With no match it returns the first item's child item, and with an empty list the empty
     * string.
     */
    public String getShortCutvalue(String key_name, ArrayList<SettingLoginPasswordListIterms> items) {
        if (items.size() > 0) {
            for (SettingLoginPasswordListIterms temp : items) {
                if (temp.getKey().equalsIgnoreCase(key_name)) {
                    return temp.getChild_item();
                }
            }
            return items.get(0).getChild_item();
        } else {
            return "";
        }
    }

    /* Remember My Account */
    public ArrayList<String> rememberMyAccount() {
        // Reads language_array, the same resource touchID reads, and returns a fresh copy on each
        // call.
        String[] temp_array = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.language_array);
        return new ArrayList<String>(Arrays.asList(temp_array));

    }

    /**
     * Stored as an int through getInt/putInt, while most other position settings here use numeric
     * strings. The value must be read and written through these methods, since the formats differ.
     * The result is 0 when the key is absent.
     */
    public int getRememberMyAccountPrefer() throws Exception {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        int pos = 0;
        if (sharedpreference.containsKey(mContext.getResources().getString(com.brivibex.phillip.R.string.Remember_My_Account)))
            pos = sharedpreference.getInt(mContext.getResources().getString(com.brivibex.phillip.R.string.Remember_My_Account), 0);
        return pos;
    }

    /*DEMO*/
    public int getRememberMyDemoAccountPrefer() throws Exception {
        // The demo account has its own int entry under Remember_My_Demo_Account, so it and the
        // regular account setting do not overwrite each other.
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        int pos = 0;
        if (sharedpreference.containsKey(mContext.getResources().getString(com.brivibex.phillip.R.string.Remember_My_Demo_Account)))
            pos = sharedpreference.getInt(mContext.getResources().getString(com.brivibex.phillip.R.string.Remember_My_Demo_Account), 0);
        return pos;
    }

    public void setRememberMyAccountPrefer(int pos) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        sharedpreference.putInt(mContext.getResources().getString(com.brivibex.phillip.R.string.Remember_My_Account), pos);
        sharedpreference.close();
    }

    /*DEMO*/
    public void setRememberMyDemoAccountPrefer(int pos) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        sharedpreference.putInt(mContext.getResources().getString(com.brivibex.phillip.R.string.Remember_My_Demo_Account), pos);
        sharedpreference.close();
    }

    /* Touch Id Setting */
    public ArrayList<String> touchID() {
        String[] temp_array = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.language_array);
        return new ArrayList<String>(Arrays.asList(temp_array));

    }

    /**
     * Touch ID is stored per user: the key is userName followed by the TOUCH resource string. A
     * null userName becomes the text null, so a null user and a user literally named null share
     * one entry. The result is 0 when the entry is absent. A non-numeric stored value makes
     * parseInt throw.
     */
    public int getTouchIDPrefer(String userName) throws Exception {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        int touchID = 0;

        if (userName == null) {
            userName = "null";
        }

        if (sharedpreference.containsKey(userName + mContext.getResources().getString(com.brivibex.phillip.R.string.TOUCH))) {
            touchID = Integer.parseInt(sharedpreference.getStringValue(userName + mContext.getResources().getString(com.brivibex.phillip.R.string.TOUCH)));
        }
        return touchID;
    }

    public void setTouchIDPrefer(String userName, int id) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        // Same null-to-text substitution as getTouchIDPrefer, so both build the same
        // userName+TOUCH key; id is stored as a numeric string.
        String key = (userName == null) ? "null" : userName;

        sharedpreference.putString(key + mContext.getResources().getString(com.brivibex.phillip.R.string.TOUCH), String.valueOf(id));
        sharedpreference.close();
    }

    public void removeTouchIDPrefer(String userName) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        if (userName == null) {
            userName = "null";
        }

        // Removal happens only when the entry exists. A user without one leaves the store
        // unchanged, and it is closed either way.
        if (sharedpreference.containsKey(userName + mContext.getResources().getString(com.brivibex.phillip.R.string.TOUCH))) {
            sharedpreference.removeKey(userName + mContext.getResources().getString(com.brivibex.phillip.R.string.TOUCH));
        }
        sharedpreference.close();
    }
    /* Session Time Out */

    public int getSessionTimeoutpos(String pos, ArrayList<SettingLoginPasswordListIterms> items) {
        // Returns the index of the first item whose child item equals the stored timeout label
        // exactly, case-sensitively. The preference is read again on each pass. E.g. stored 2 Hour
        // matching item 1 gives 1. With no match it returns 3, whatever the list size.
        for (int i = 0; i < items.size(); i++) {
            if (getSessionTimeoutPrefer().equals(items.get(i).getChild_item())) {
                return i;
            }

        }

        return 3;
    }

    /**
     * Returns the stored label, or 2 Hour when it is absent or the read throws; a failure is
     * logged before the fallback.
     */
    public String getSessionTimeoutPrefer() {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        if (sharedpreference.containsKey(mContext.getResources().getString(com.brivibex.phillip.R.string.Session_Timeouts))) {
            try {
                return (sharedpreference.getStringValue(mContext.getResources().getString(com.brivibex.phillip.R.string.Session_Timeouts)));
            } catch (Exception e) {
                MSFLog.error(Log.getStackTraceString(e));
            }
        }
        return "2 Hour";
    }

    public void setSessionTimeoutPrefer(String pos) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        // The label is stored as given; getSessionTimeoutpos and getSessionTimeoutvalue later
        // compare it exactly against child items.
        sharedpreference.putString(mContext.getResources().getString(com.brivibex.phillip.R.string.Session_Timeouts), pos);
        sharedpreference.close();
    }

    /**
     * Returns the child value of the item whose child item equals the stored label. With no match
     * it reads index 3, so the list then needs at least four items.
     */
    public String getSessionTimeoutvalue(String pos, ArrayList<SettingLoginPasswordListIterms> items) {
        for (int i = 0; i < items.size(); i++) {


            if (getSessionTimeoutPrefer().equals(items.get(i).getChild_item())) {

                return items.get(i).getChild_value();
            }

        }
        return items.get(3).getChild_value();
    }

    /* Ask Password Setting */
    public ArrayList<String> askPassword() {
        String[] shortcut_array = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.Short_Cut);
        return new ArrayList<>(Arrays.asList(shortcut_array));
    }

    /**
     * Numeric-string position under Ask_Password, defaulting to 0, with the same parse behaviour
     * as getThemePrefer.
     */
    public int getAskPasswordPrefer() throws Exception {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);
        int pos = 0;
        if (sharedpreference.containsKey(mContext.getResources().getString(com.brivibex.phillip.R.string.Ask_Password)))
            pos = Integer.parseInt(sharedpreference.getStringValue(mContext.getResources().getString(com.brivibex.phillip.R.string.Ask_Password)));
        return pos;
    }

    public void setAskPasswordPrefer(int pos) {
        MSFSharedPreference sharedpreference = new MSFSharedPreference(mContext);

        sharedpreference.putString(mContext.getResources().getString(com.brivibex.phillip.R.string.Ask_Password), String.valueOf(pos));
        sharedpreference.close();
    }

    /* Change Password */
    public ArrayList<String> ChangePassword() {
        String[] shortcut_array = mContext.getResources().getStringArray(com.brivibex.phillip.R.array.Short_Cut);
        return new ArrayList<>(Arrays.asList(shortcut_array));
    }

    /**
     * Looks up a label in the Short_Cut array, falling back to the first entry the same way
     * getThemevalue does.
     */
    public String getChangePasswordvalue(int index) {
        ArrayList<String> items = ChangePassword();
        if (items.size() <= index) {
            return items.get(0);
        } else {
            return items.get(index);
        }
    }


}
