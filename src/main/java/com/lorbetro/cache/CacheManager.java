package com.lorbetro.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The older lists' page cache: each page a serialized object in a file of the app's files folder,
 * named by its key. An entry older than its time counts as failed, so the list asks anew.
 */
public class CacheManager {

    /** One hour on wifi, one day on other networks and offline. */
    private static final long WIFI_CACHE_TIME = 60 * 60 * 1000L;
    private static final long OTHER_CACHE_TIME = 24 * 60 * 60 * 1000L;

    public static boolean saveObject(Context context, Serializable ser, String file) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(context.openFileOutput(file, Context.MODE_PRIVATE));
            out.writeObject(ser);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            close(out);
        }
    }

    public static Serializable readObject(Context context, String file) {
        if (!isExistDataCache(context, file)) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(context.getFileStreamPath(file)));
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            context.getFileStreamPath(file).delete();
            return null;
        } finally {
            close(in);
        }
    }

    public static boolean isExistDataCache(Context context, String cachefile) {
        return context != null && context.getFileStreamPath(cachefile).exists();
    }

    public static boolean isCacheDataFailure(Context context, String cachefile) {
        File data = context.getFileStreamPath(cachefile);
        if (!data.exists()) {
            return false;
        }
        long age = System.currentTimeMillis() - data.lastModified();
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        boolean wifi = info != null && info.getType() == android.net.ConnectivityManager.TYPE_WIFI;
        return age > (wifi ? WIFI_CACHE_TIME : OTHER_CACHE_TIME);
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
