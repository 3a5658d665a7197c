// Thin alias of com.facebook.imagepipeline.core.ImagePipelineFactory (obfuscated name d.l): hands on to the served Fresco 1.3.0.
package com.facebook.imagepipeline.d;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.imagepipeline.core.ImagePipelineFactory;

public final class l {

    private final ImagePipelineFactory factory;

    private l(ImagePipelineFactory factory) {
        this.factory = factory;
    }

    /** getInstance() */
    public static l a() {
        return new l(ImagePipelineFactory.getInstance());
    }

    /** getMainFileCache() */
    public FileCache g() {
        return new FileCache(factory.getMainFileCache());
    }

    /** getSmallImageFileCache() */
    public FileCache k() {
        return new FileCache(factory.getSmallImageFileCache());
    }

    /** com.facebook.cache.disk.FileCache */
    public static final class FileCache {
        private final com.facebook.cache.disk.FileCache cache;

        private FileCache(com.facebook.cache.disk.FileCache cache) {
            this.cache = cache;
        }

        /** hasKey(CacheKey) */
        public boolean d(com.facebook.cache.common.b_2 key) {
            return cache.hasKey(key.key);
        }

        /** getResource(CacheKey) */
        public com.facebook.a.b_2 a(com.facebook.cache.common.b_2 key) {
            BinaryResource resource = cache.getResource(key.key);
            return resource == null ? null : new com.facebook.a.b_2((FileBinaryResource) resource);
        }
    }
}
