/*
 * Supplies Fresco's image pipeline with its bitmap memory cache limits, recomputed from the
 * current heap limit each time get is called.
 */
package com.lorbetro.util;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

/**
 * Bitmap memory cache settings for the image pipeline: a quarter of the heap, at most 4 MB per
 * image.
 */
public class MemoryCacheConfig implements Supplier<MemoryCacheParams> {

    private static final int MAX_CACHE_ENTRIES = 256;
    private static final int MAX_CACHE_ENTRY_SIZE = 4 * 1024 * 1024;

    @Override
    public MemoryCacheParams get() {
        // A 256 MB heap gives a 64 MB cache; the min keeps the cast to int from overflowing on a
        // heap above 8 GB.
        int maxCacheSize = (int) Math.min(Runtime.getRuntime().maxMemory() / 4, Integer.MAX_VALUE);
        return new MemoryCacheParams(maxCacheSize, MAX_CACHE_ENTRIES, maxCacheSize,
                Integer.MAX_VALUE, MAX_CACHE_ENTRY_SIZE);
    }
}
