/*
 * Stores one Serializable per key with Java object serialization. saveObject writes the object to
 * a file named after the key, readObject reads it back, and isCacheDataFailure compares the file's
 * last-modified time with a freshness window. With a null context, saveObject returns false and
 * readObject returns null.
 */
package com.lorbetro.cache;

import android.content.Context;

import com.lorbetro.util.TDevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** The older lists' cache: one serialized object a key, in files under the app's files folder. */
public class CacheManager {

    /** How long a cached page counts as fresh: 12 hours with a network, 7 days without. */
    private static final long WIFI_CACHE_TIME = 12 * 60 * 60 * 1000L;
    private static final long OTHER_CACHE_TIME = 7 * 24 * 60 * 60 * 1000L;

    private static File file(Context context, String key) {
        return new File(context.getFilesDir(), "cache_" + key);
    }

    public static boolean saveObject(Context context, Serializable ser, String key) {
        if (context == null) {
            return false;
        }
        ObjectOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so saving replaces the old entry for
            // that key.
            out = new ObjectOutputStream(new FileOutputStream(file(context, key)));
            out.writeObject(ser);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }

    /** The cached object, or null when none is cached or it cannot be read. */
    public static Serializable readObject(Context context, String key) {
        if (context == null || !isExistDataCache(context, key)) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file(context, key)));
            return (Serializable) in.readObject();
        } catch (Exception e) {
            // Any failure, including a stored class that no longer matches, deletes the file, so
            // later reads return null at once instead of failing again.
            file(context, key).delete();
            return null;
        } finally {
            close(in);
        }
    }

    public static boolean isExistDataCache(Context context, String key) {
        return context != null && file(context, key).exists();
    }

    /** True when the cached page is older than the time it counts as fresh. */
    public static boolean isCacheDataFailure(Context context, String key) {
        File data = file(context, key);
        if (!data.exists()) {
            // A missing file has nothing to expire, so this gives false, and callers must test
            // existence separately.
            return false;
        }
        // Example: with a network, a file written 13 hours ago is past the 12-hour limit and
        // counts as stale; without a network it stays fresh until 7 days have passed.
        long age = System.currentTimeMillis() - data.lastModified();
        return age > (TDevice.hasInternet() ? WIFI_CACHE_TIME : OTHER_CACHE_TIME);
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
