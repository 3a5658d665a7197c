// Thin alias of com.facebook.cache.disk.DiskCacheConfig (obfuscated name g): hands on to the served Fresco 1.3.0.
package com.facebook.cache.disk;

import android.content.Context;

import com.facebook.common.internal.Supplier;

import java.io.File;

public final class g {

    /** The served DiskCacheConfig this name stands for. */
    public final DiskCacheConfig config;

    private g(DiskCacheConfig config) {
        this.config = config;
    }

    /** newBuilder(Context) */
    public static Builder a(Context context) {
        return new Builder(DiskCacheConfig.newBuilder(context));
    }

    /** DiskCacheConfig.Builder */
    public static final class Builder {
        private final DiskCacheConfig.Builder builder;

        private Builder(DiskCacheConfig.Builder builder) {
            this.builder = builder;
        }

        /** setMaxCacheSize(long) */
        public Builder a(long maxCacheSize) {
            builder.setMaxCacheSize(maxCacheSize);
            return this;
        }

        /** setBaseDirectoryName(String) */
        public Builder a(String baseDirectoryName) {
            builder.setBaseDirectoryName(baseDirectoryName);
            return this;
        }

        /** setBaseDirectoryPathSupplier(Supplier) */
        public Builder a(Supplier<File> baseDirectoryPathSupplier) {
            builder.setBaseDirectoryPathSupplier(baseDirectoryPathSupplier);
            return this;
        }

        /** build() */
        public g a() {
            return new g(builder.build());
        }
    }
}
