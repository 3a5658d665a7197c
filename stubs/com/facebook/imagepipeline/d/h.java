// Thin alias of com.facebook.imagepipeline.core.ImagePipelineConfig (obfuscated name d.h): hands on to the served Fresco 1.3.0.
package com.facebook.imagepipeline.d;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;

import java.util.HashSet;
import java.util.Set;

public final class h {

    /** The served ImagePipelineConfig this name stands for. */
    public final ImagePipelineConfig config;

    private h(ImagePipelineConfig config) {
        this.config = config;
    }

    /** newBuilder(Context) */
    public static Builder a(Context context) {
        return new Builder(ImagePipelineConfig.newBuilder(context));
    }

    /** ImagePipelineConfig.Builder */
    public static final class Builder {
        private final ImagePipelineConfig.Builder builder;

        private Builder(ImagePipelineConfig.Builder builder) {
            this.builder = builder;
        }

        /** setMainDiskCacheConfig(DiskCacheConfig) */
        public Builder a(com.facebook.cache.disk.g mainDiskCacheConfig) {
            builder.setMainDiskCacheConfig(mainDiskCacheConfig.config);
            return this;
        }

        /** setBitmapMemoryCacheParamsSupplier(Supplier) */
        public Builder a(Supplier<MemoryCacheParams> bitmapMemoryCacheParamsSupplier) {
            builder.setBitmapMemoryCacheParamsSupplier(bitmapMemoryCacheParamsSupplier);
            return this;
        }

        /** setDownsampleEnabled(boolean) */
        public Builder a(boolean downsampleEnabled) {
            builder.setDownsampleEnabled(downsampleEnabled);
            return this;
        }

        /** setBitmapsConfig(Bitmap.Config) */
        public Builder a(Bitmap.Config config) {
            builder.setBitmapsConfig(config);
            return this;
        }

        /** setRequestListeners(Set) */
        public Builder a(Set<? extends RequestListener> requestListeners) {
            builder.setRequestListeners(new HashSet<RequestListener>(requestListeners));
            return this;
        }

        /** build() */
        public h b() {
            return new h(builder.build());
        }
    }
}
