// Thin alias of com.facebook.imagepipeline.cache.DefaultCacheKeyFactory (obfuscated name c.m): hands on to the served Fresco 1.3.0.
package com.facebook.imagepipeline.c;

import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.request.ImageRequest;

public final class m {

    private final DefaultCacheKeyFactory factory;

    private m(DefaultCacheKeyFactory factory) {
        this.factory = factory;
    }

    /** getInstance() */
    public static m a() {
        return new m(DefaultCacheKeyFactory.getInstance());
    }

    /** getEncodedCacheKey(ImageRequest, Object) */
    public com.facebook.cache.common.b_2 c(ImageRequest request, Object callerContext) {
        return new com.facebook.cache.common.b_2(factory.getEncodedCacheKey(request, callerContext));
    }
}
