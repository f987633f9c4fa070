/*
 * Keeps the user's chosen top-movers table columns in shared preferences as JSON maps of column
 * name to visible flag, and turns a stored map into the ordered columns to show. Stock lists get
 * one stored map per market group, picked by product name and delay flag; unit trusts share one
 * fixed key. Gson writes the LinkedHashMap and reads it back as a LinkedHashMap, so the saved
 * column order survives. Each reader returns null when nothing has been stored yet.
 */
package common.features.topmovers.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import utils.MSFSharedPreference;

public class TopMoversPrefs {

    public TopMoversPrefs() {
    }

    /**
     * The key chain here is repeated in getTopMoversColumns and must stay identical, or a read
     * misses what was written. Example: product "sgx" with delayIndicator false gives
     * TOPMOVERS_COLUMN_SGX; with delayIndicator true it matches no branch and falls to
     * TOPMOVERS_COLUMN. "IDX", "HK Pre-IPO" and "HIPO" compare case-sensitively, "SGX", "World
     * Indices" and "WIDX" ignore case, and World Indices ignores the delay flag.
     */
    public void storeTopMoversColumns(Context context, LinkedHashMap<String, Boolean> columns, String product, boolean delayIndicator) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
        SharedPreferences.Editor editor = msfSharedPreference.getmSharedPreference().edit();
               String key=(product.equalsIgnoreCase("SGX") && !delayIndicator) ? "TOPMOVERS_COLUMN_SGX" :
                (product.equalsIgnoreCase("World Indices") || product.equalsIgnoreCase("WIDX")) ? "TOPMOVERS_COLUMN_WIDX" :
                        (("IDX".equals(product)) && !delayIndicator ? "TOPMOVERS_COLUMN_ID" :
                                ("HK Pre-IPO".equals(product)||"HIPO".equals(product)?"TOPMOVERS_COLUMN_H2": "TOPMOVERS_COLUMN"));
        Gson gson = new Gson();
        editor.putString(key, gson.toJson(columns));
        editor.apply();
    }

    public LinkedHashMap<String, Boolean> getTopMoversColumns(Context context, String product, boolean delayIndicator) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
        SharedPreferences sharedPreferences = msfSharedPreference.getmSharedPreference();
       String key= (product.equalsIgnoreCase("SGX") && !delayIndicator) ? "TOPMOVERS_COLUMN_SGX" :
                (product.equalsIgnoreCase("World Indices") || product.equalsIgnoreCase("WIDX")) ? "TOPMOVERS_COLUMN_WIDX" :
                        ("IDX".equals(product) && !delayIndicator) ? "TOPMOVERS_COLUMN_ID" :
                        ("HK Pre-IPO".equals(product)||"HIPO".equals(product)?"TOPMOVERS_COLUMN_H2": "TOPMOVERS_COLUMN");
        String json = sharedPreferences.getString(key,null);
        if (json != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<LinkedHashMap<String, Boolean>>() {
            }.getType();
            // The LinkedHashMap TypeToken keeps the JSON key order, which
            // getTopMoversColumnsToShow uses as display order.
            return gson.fromJson(json, type);
        }
        return null;
    }

    /**
     * Merges the stored choice with defaultColumns into a position-to-name map, matching names
     * case-insensitively. Stored visible columns take keys 0, 1, 2 in saved order, then defaults
     * never stored are added. Example: stored {A:true, B:false, C:true} and defaults [A, B, C, D]
     * give {0:A, 1:C, 3:D}, since D is at index 3 of the defaults. Returns null, not an empty map,
     * when nothing is stored.
     */
    public LinkedHashMap<Integer, String> getTopMoversColumnsToShow(Context context, String[] defaultColumns, String product, boolean delayIndicator) {

        LinkedHashMap<String, Boolean> loadedColumns = getTopMoversColumns(context, product, delayIndicator);
        LinkedHashMap<Integer, String> columnToReturn = new LinkedHashMap<>();
        if (loadedColumns == null) {
            return null;
        }
        int count = 0;
        for (Map.Entry<String, Boolean> entry : loadedColumns.entrySet()) {
            if (entry.getValue()) {
                columnToReturn.put(count, entry.getKey());
                count++;
            }
        }

        count = 0;
        // Only defaults with no stored entry at all are added, so a column the user hid stays out.
        for (String defaultColumn : defaultColumns) {
            boolean newColumn = true;
            for (Map.Entry<String, Boolean> entry : loadedColumns.entrySet()) {
                if (entry.getKey().equalsIgnoreCase(defaultColumn)) {
                    newColumn = false;
                    break;
                }
            }
            if (newColumn) {
                // The key here is the position in defaultColumns, not the running count from the
                // first loop; if an entry is already there, the next free key is used instead.
                int key = count;
                while (columnToReturn.containsKey(key)) {
                    key++;
                }
                columnToReturn.put(key, defaultColumn);
            }
            count++;
        }
        int i = 0;
        List<Integer> removedColumns = new ArrayList<>();
        // Records the iteration position of each entry whose name matches no default, then removes
        // that number as a key. Example: stored {X:true, A:true} and defaults [A] give {0:X, 1:A};
        // X at position 0 removes key 0, leaving {1:A} without renumbering.
        for (Map.Entry<Integer, String> column : columnToReturn.entrySet()) {
            boolean columnIsRemoved = true;
            for (String s : defaultColumns) {
                if (column.getValue().equalsIgnoreCase(s)) {
                    columnIsRemoved = false;
                    break;
                }
            }
            if (columnIsRemoved) {
                removedColumns.add(i);
            }
            i++;
        }
        // Removed after iterating so the map is not modified during the loop
        for (Integer removedColumn : removedColumns) {
            columnToReturn.remove(removedColumn);
        }

        return columnToReturn;
    }

    /**
     * One fixed key for all unit-trust lists, whatever the product or delay flag.
     */
    public void storeUtTopMoversColumns(Context context, LinkedHashMap<String, Boolean> columns) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
        SharedPreferences.Editor editor = msfSharedPreference.getmSharedPreference().edit();
        Gson gson = new Gson();
        editor.putString("UTTOPMOVERS_COLUMN", gson.toJson(columns));
        editor.apply();
    }

    /**
     * No defaults are merged here: stored visible columns are numbered from 0 in saved order, so
     * {N:true, P:false, Q:true} gives {0:N, 1:Q}.
     */
    public LinkedHashMap<Integer, String> getUTTopMoversColumnsToShow(Context context) {

        LinkedHashMap<String, Boolean> loadedColumns = getUtTopMoversColumns(context);
        LinkedHashMap<Integer, String> columnToReturn = new LinkedHashMap<>();
        if (loadedColumns == null) {
            return null;
        }
        int count = 0;
        for (Map.Entry<String, Boolean> entry : loadedColumns.entrySet()) {
            if (entry.getValue()) {
                columnToReturn.put(count, entry.getKey());
                count++;
            }
        }

        return columnToReturn;
    }


    public LinkedHashMap<String, Boolean> getUtTopMoversColumns(Context context) {
        MSFSharedPreference msfSharedPreference = new MSFSharedPreference(context);
        SharedPreferences sharedPreferences = msfSharedPreference.getmSharedPreference();
        String json = sharedPreferences.getString("UTTOPMOVERS_COLUMN",null);
        if (json != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<LinkedHashMap<String, Boolean>>() {
            }.getType();
            return gson.fromJson(json, type);
        }
        return null;
    }

}
