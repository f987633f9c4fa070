/*
 * Keeps a most-recent-first list of searched counters in shared preferences under one key, stored
 * as a JSON array through Gson. addToRecents reads the stored list with getRecents, puts the
 * counter at the front, trims the list to ten and passes it to saveRecentList, which writes it
 * back. getRecents returns null rather than an empty list when nothing has been stored.
 */
package common.features.search;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.brivibex.poems.searchgetsearchlist.CounterList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import utils.MSFSharedPreference;

public class AddToRecents {

    public void addToRecents (Context context, CounterList counter) {
        ArrayList<CounterList> counterList = getRecents(context);
        // With nothing stored, the counter becomes the only entry; otherwise it is added only when
        // it has an ID, so a counter with a null ID leaves the list as it was.
        if(null == counterList) {
            counterList = new ArrayList<>();
            counterList.add(counter);
        } else if (counter.getCounterID() != null) {
            // Removes an earlier entry with the same ID so the counter appears once, then puts it
            // at index 0; the break right after remove stops the loop before the cached size runs
            // past the shorter list.
            for (int i = 0, iSize = counterList.size(); i < iSize; i++) {
                if (counter.getCounterID().equals(counterList.get(i).getCounterID())) {
                    counterList.remove(i);
                    break;
                }
            }
            counterList.add(0, counter);
        }

        // At most one entry is added per call, so dropping the last one is enough: a new counter
        // on a full list of ten gives eleven, and the oldest is removed.
        if (counterList.size() > 10) {
            counterList.remove(counterList.size() - 1);
        }

        saveRecentList(context, counterList);
    }

    public ArrayList<CounterList> getRecents (Context context) {

        SharedPreferences prefs = new MSFSharedPreference(context).getmSharedPreference();
        if(prefs.contains("KEY_RECENT_SEARCH")) {
            String response = prefs.getString("KEY_RECENT_SEARCH", null);
            Gson gson = new Gson();
            CounterList[] items = gson.fromJson(response,CounterList[].class);
            // Arrays.asList gives a fixed-size list, so it is copied into an ArrayList to allow
            // the add and remove done in addToRecents.
            List<CounterList> itemList = Arrays.asList(items);
            return new ArrayList<>(itemList);
        }
        return null;
    }

    public void saveRecentList(Context context, List<CounterList> counterList) {

        MSFSharedPreference mSharedPreferences = new MSFSharedPreference(context);
        SharedPreferences.Editor prefsEditor = mSharedPreferences.getmSharedPreference().edit();
        ArrayList<CounterList> list = null;
        CounterList[] items = new CounterList[0];
        Gson gson = new Gson();
        String res = gson.toJson(counterList);
        SharedPreferences prefs = mSharedPreferences.getmSharedPreference();
        String response = prefs.getString("KEY_RECENT_SEARCH", null);
        if(response != null) {
            items = gson.fromJson(response,CounterList[].class);
            List<CounterList> itemList = Arrays.asList(items);
            list = new ArrayList<>(itemList);
        }
        if(null != items && null != list) {
            for(int i = 0 ; i < list.size(); i++) {
                // The new JSON is written if any stored entry's ID differs from the new list's
                // first ID, with two null IDs counting as equal; repeated puts in this loop set
                // the same value.
                if (counterList.get(0).getCounterID() == null
                        ? list.get(i).getCounterID() != null
                        : !counterList.get(0).getCounterID().equals(list.get(i).getCounterID())) {
                    prefsEditor.putString("KEY_RECENT_SEARCH", res);
                }
            }
        } else {
            prefsEditor.putString("KEY_RECENT_SEARCH", res);
        }
        // apply saves the edit asynchronously; without it nothing is stored.
        prefsEditor.apply();

    }
}
