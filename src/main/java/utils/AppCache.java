package utils;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values of the running session that every screen shares: the session id, public key and random
 * number from presession, the account number and type after login, the live or demo switch, the
 * web links and the many flags the screens pass to each other. One instance per process.
 *
 * persist writes the values that can be serialised to a file in the app's cache folder, and the
 * first getInstance of a new process reads them back, so a process that Android restarted on a
 * later screen finds the session it had. clearCache empties both.
 */
public class AppCache {

    private static final String TAG = "AppCache";
    private static final String CACHE_FILE_NAME = "app_cache.ser";
    private static AppCache mInstance;

    private final Map<String, Object> mValues = new ConcurrentHashMap<>();
    private final File mCacheFile;

    private AppCache(Context context) {
        mCacheFile = new File(context.getApplicationContext().getCacheDir(), CACHE_FILE_NAME);
        restore();
    }

    public static synchronized AppCache getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppCache(context);
        }
        return mInstance;
    }

    /**
     * A null value removes the key, because the map holds no nulls; contains then answers false.
     */
    public void put(String key, Object value) {
        if (value == null) {
            mValues.remove(key);
        } else {
            mValues.put(key, value);
        }
    }

    /**
     * Returns null for a key that was never put.
     */
    public Object get(String key) {
        return mValues.get(key);
    }

    public boolean contains(String key) {
        return mValues.containsKey(key);
    }

    public void removeKey(String key) {
        mValues.remove(key);
    }

    /**
     * Forgets every value, in memory and in the persisted file.
     */
    public void clearCache() {
        mValues.clear();
        if (mCacheFile.exists() && !mCacheFile.delete()) {
            MSFLog.error(TAG + " could not delete " + mCacheFile);
        }
    }

    /**
     * Writes the current values to the cache file. Values that cannot be serialised (views,
     * callbacks, lists of plain reply objects) are left out; they belong to the running process
     * only.
     */
    public synchronized void persist() {
        HashMap<String, Serializable> serializable = new HashMap<>();
        for (Map.Entry<String, Object> entry : mValues.entrySet()) {
            if (entry.getValue() instanceof Serializable && isSerializable((Serializable) entry.getValue())) {
                serializable.put(entry.getKey(), (Serializable) entry.getValue());
            }
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(mCacheFile))) {
            out.writeObject(serializable);
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
            mCacheFile.delete();
        }
    }

    /**
     * A collection is Serializable even when its elements are not; only writing it tells.
     */
    private static boolean isSerializable(Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream())) {
            out.writeObject(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private void restore() {
        if (!mCacheFile.exists()) {
            return;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(mCacheFile))) {
            mValues.putAll((Map<String, Object>) in.readObject());
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }
}
