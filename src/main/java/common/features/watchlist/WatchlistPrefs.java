package common.features.watchlist;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import requests.response.watchlistdata.WatchlistCounter;

import utils.MSFSharedPreference;

/**
 * Utility class for storing Watchlist preferences
 */
public class WatchlistPrefs {

    /**
     * Stores preferences for Watchlist columns visible/hidden
     *
     * @param context
     * @param columnsField
     */
    public void storeWatchlistColumns(Context context, LinkedHashMap<String, Boolean> columnsField) {
        MSFSharedPreference mSharedPref = new MSFSharedPreference(context);
        // Gson writes entries in the map's iteration order, and getWatchlistColumns reads them
        // back into a LinkedHashMap, so column order survives the round trip.
        String watchlistColumns = new Gson()
                .toJson(columnsField);
        mSharedPref.putString("WATCHLIST_COLUMNS", watchlistColumns);
    }

    /**
     * Retrieves user settings of visible/hidden Watchlist columns
     *
     * @param context
     */
    public LinkedHashMap<String, Boolean> getWatchlistColumns(Context context) {
        MSFSharedPreference mSharedPref = new MSFSharedPreference(context);
        // The null default keeps "never saved" (or removed) apart from a saved map; that case
        // returns null below.
        String strJson = mSharedPref.getStringValueWithDefault("WATCHLIST_COLUMNS", null);

        if (strJson != null) {
            // The anonymous TypeToken subclass keeps the generic types, so Gson builds a
            // LinkedHashMap<String, Boolean> and not a default map type.
            Type columnsType = new TypeToken<LinkedHashMap<String, Boolean>>() {
            }.getType();
            return new Gson().fromJson(strJson, columnsType);
        }

        return null;
    }

    /**
     * Removes Watchlist column preferences
     *
     * @param context
     */
    public static void removeWatchlistColumns(Context context) {
        MSFSharedPreference mSharedPref = new MSFSharedPreference(context);
        mSharedPref.removeKey("WATCHLIST_COLUMNS");
        mSharedPref.close();
    }

    /**
     * <p>Configures the column headers based on user preferences & mapping out of the visible columns</p>
     * <p/>
     * <b>Note:</b>Based on this map the views are drawn in Watchlist row
     *
     * @param context
     * @return headerMap A LinkedHashMap holding column index (as <i>key</i>) and column header text (as <i>value</i>)
     */
    public LinkedHashMap<Integer, String> getWatchlistColumnsToShow(Context context, String[] mHeaders) {
        LinkedHashMap<String, Boolean> vsbleFields = getWatchlistColumns(context);
        if (vsbleFields == null)
            return null;

        // First pass: visible settings get consecutive keys from 0 in stored order, skipping
        // hidden ones.
        LinkedHashMap<Integer, String> headerMap = new LinkedHashMap<>();
        int mapIndex = 0;
        for (Map.Entry<String, Boolean> entry : vsbleFields.entrySet()) {
            Boolean isVisible = entry.getValue();
            // Stored values must be non-null; a null Boolean throws NullPointerException when
            // unboxed here.
            if (isVisible) {
                headerMap.put(mapIndex, entry.getKey());
                mapIndex++;
            }
        }

        // Second pass: headers with no stored key (compared ignoring case) are added under the
        // next consecutive key after the first-pass entries, so no first-pass entry is replaced.
        // Example: settings {A:true, B:false, C:true} and headers [A, B, C, D] give {0:A, 1:C,
        // 2:D}.
        for (String header : mHeaders) {
            // This stays true only when no stored key matches the header.
            boolean isFoundInSettings = true;
            for (Map.Entry<String, Boolean> entry : vsbleFields.entrySet())
                if (entry.getKey().equalsIgnoreCase(header)) {
                    isFoundInSettings = false;
                    break;
                }
            if (isFoundInSettings)
                headerMap.put(mapIndex++, header);
        }

        return headerMap;
    }

    public List<WatchlistCounter> getGSONToListOfCounters(String strJson) throws Exception {
        // Empty input or JSON null makes Gson return null, and Arrays.asList then throws
        // NullPointerException. Malformed JSON throws from Gson.
        WatchlistCounter[] arrCounters = new Gson().fromJson(strJson, WatchlistCounter[].class);
        List<WatchlistCounter> listOfCounterss = Arrays.asList(arrCounters);
        // The result is copied because Arrays.asList is fixed-size. The returned list supports add
        // and remove.
        return new ArrayList<>(listOfCounterss);
    }

    public String convertListOfCountersTOGSONString(List<WatchlistCounter> listOfCounters) {
        return new Gson().toJson(listOfCounters);
    }

}
