// Stand-in for JMessage's AvatarCache (the vendor's IM SDK, never used here): avatar bitmaps in
// memory by media id, the least recently used dropped past 4 MB.
package cn.jpush.im.android.helpers;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class AvatarCache {
    private static final AvatarCache INSTANCE = new AvatarCache();
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static AvatarCache getInstance() {
        return INSTANCE;
    }

    public Bitmap get(String mediaId) {
        return mediaId == null ? null : cache.get(mediaId);
    }

    public void put(String mediaId, Bitmap bitmap) {
        if (mediaId != null && bitmap != null) {
            cache.put(mediaId, bitmap);
        }
    }
}
