// Thin alias of com.facebook.cache.common.CacheKey (obfuscated name b_2): hands on to the served Fresco 1.3.0.
package com.facebook.cache.common;

public final class b_2 {

    /** The served CacheKey this name stands for. */
    public final CacheKey key;

    public b_2(CacheKey key) {
        this.key = key;
    }
}
