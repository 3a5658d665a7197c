// Stand-in for ASimpleCache's ACache (org.afinal.simplecache, not served): objects kept under a
// key for the life of the process, and as a serialized file in the app's cache folder when they
// can be serialized.
package org.afinal.simplecache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ACache {

    private static final Map<String, Object> MEMORY = new HashMap<String, Object>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, Serializable value) {
        synchronized (MEMORY) {
            MEMORY.put(key, value);
        }
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, key)));
            try {
                out.writeObject(value);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            new File(dir, key).delete();
        }
    }

    /** The object under the key, or null. */
    public Object getAsObject(String key) {
        synchronized (MEMORY) {
            if (MEMORY.containsKey(key)) {
                return MEMORY.get(key);
            }
        }
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
