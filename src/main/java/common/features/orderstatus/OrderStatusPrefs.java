/*
 * Persists which order status columns are enabled, as one JSON map stored under
 * ORDERSTATUS_COLUMNS in the app's shared preferences, and turns that map into the ordered set of
 * columns to display. The stored map keeps insertion order, which becomes the display order.
 * Reading returns null until a map is stored, or after removeColumns deletes the key.
 */
package common.features.orderstatus;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import utils.AppCache;
import utils.Constants;
import utils.MSFSharedPreference;

public class OrderStatusPrefs {

    /**
     * Written asynchronously via apply, replacing any earlier map.
     */
    public void storeOrderStatusColumns(Context ctx, LinkedHashMap<String, Boolean> columns) {

        SharedPreferences.Editor writer = new MSFSharedPreference(ctx)
                .getmSharedPreference().edit();
        Gson gson = new Gson();
        String json = gson.toJson(columns);
        writer.putString("ORDERSTATUS_COLUMNS", json);
        writer.apply();
    }

    public LinkedHashMap<String, Boolean> getOrderstatusColumns(Context ctx) {
        SharedPreferences sharedPreferences = new MSFSharedPreference(ctx)
                .getmSharedPreference();
        Gson gson = new Gson();
        String savedColumns = sharedPreferences.getString("ORDERSTATUS_COLUMNS", null);
        if (savedColumns != null) {
            // The TypeToken keeps the LinkedHashMap type, so Gson restores the stored key order
            // and the Boolean values.
            Type type = new TypeToken<LinkedHashMap<String, Boolean>>() {
            }.getType();
            return gson.fromJson(savedColumns, type);
        } else {
            return null;
        }
    }


    /**
     * Maps the display position to the name of each enabled order status column.
     */
    public LinkedHashMap<Integer,String> getOrderStatusColumnsToShow(Context cxt){

        // Each call parses a new map, so removing a column below does not change the stored
        // preference.
        LinkedHashMap<String,Boolean> orderstatusColumns = getOrderstatusColumns(cxt);

        if(orderstatusColumns==null){
            return null;
        }

        // The cached flag is unboxed, so it must be present as a Boolean. When it is false, the
        // fill-during column is hidden even if enabled.
        if(!(Boolean) AppCache.getInstance(cxt).get("US_PREMARKET_ENABLE") &&
                orderstatusColumns.containsKey(Constants.ORDERSTATUS_FILL_DURING)){
            orderstatusColumns.remove(Constants.ORDERSTATUS_FILL_DURING);
        }

        // Return only selected column headers.
        LinkedHashMap<Integer,String> columnsToShow=new LinkedHashMap<>();

        Set<Map.Entry<String, Boolean>> set = orderstatusColumns.entrySet();
        Iterator<Map.Entry<String, Boolean>> iterator = set.iterator();
        int colIndex = 0;


        // Positions count only enabled columns: {A:true, B:false, C:true} yields {0:A, 1:C}.
        while (iterator.hasNext()) {
            Map.Entry<String,Boolean> columnNamePrefEntry = iterator.next();

            if(columnNamePrefEntry.getValue().booleanValue())
            {
                columnsToShow.put(colIndex,columnNamePrefEntry.getKey());
                colIndex++;
            }
        }

        return columnsToShow;
    }


    public static void removeColumns(Context ctx) {

        MSFSharedPreference mMSFSharedPref = new MSFSharedPreference(ctx);
        mMSFSharedPref.removeKey("ORDERSTATUS_COLUMNS");
        mMSFSharedPref.close();

    }
}
