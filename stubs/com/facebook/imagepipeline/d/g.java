// Thin alias of com.facebook.imagepipeline.core.ImagePipeline (obfuscated name d.g): hands on to the served Fresco 1.3.0.
package com.facebook.imagepipeline.d;

import android.net.Uri;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;

public final class g {

    private final ImagePipeline pipeline;

    public g(ImagePipeline pipeline) {
        this.pipeline = pipeline;
    }

    /** clearMemoryCaches() */
    public void a() {
        pipeline.clearMemoryCaches();
    }

    /** clearDiskCaches() */
    public void b() {
        pipeline.clearDiskCaches();
    }

    /** evictFromMemoryCache(Uri) */
    public void a(Uri uri) {
        pipeline.evictFromMemoryCache(uri);
    }

    /** evictFromDiskCache(Uri) */
    public void b(Uri uri) {
        pipeline.evictFromDiskCache(uri);
    }

    /** evictFromCache(Uri) */
    public void c(Uri uri) {
        pipeline.evictFromCache(uri);
    }

    /** fetchDecodedImage(ImageRequest, Object) */
    public com.facebook.datasource.b_2<com.facebook.common.references.a_2<com.facebook.imagepipeline.g.b_2>> a(ImageRequest imageRequest, Object callerContext) {
        return new com.facebook.datasource.b_2<com.facebook.common.references.a_2<com.facebook.imagepipeline.g.b_2>>(
                pipeline.fetchDecodedImage(imageRequest, callerContext));
    }
}
