/*
 * Stateless; the call goes through Fresco's image pipeline, so Fresco must be initialized before
 * it is used.
 */
package com.lorbetro.cache;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * 缓存管理
 */
public class CacheUtil {

    /**
     * Drops the images held in memory; the disk cache stays.
     */
    public static void clearMemoryCache() {
        Fresco.getImagePipeline().clearMemoryCaches();
    }
}
