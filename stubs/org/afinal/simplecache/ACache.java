// Stand-in for ASimpleCache's ACache (not on Maven Central): a string per key, kept as a file in
// the app's cache folder.
package org.afinal.simplecache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, String value) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(dir, String.valueOf(key.hashCode())));
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            // Not kept: the next put tries again.
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
