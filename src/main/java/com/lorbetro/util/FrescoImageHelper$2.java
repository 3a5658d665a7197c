package com.lorbetro.util;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.lorbetro.net.DefaultSubscriber;

/**
 * Handles the permission result for shareImage. True downloads the image; false passes null to
 * action.
 */
final class FrescoImageHelper$2 extends DefaultSubscriber<Boolean> {
    final String url;
    final rx.functions.Action1 action;
    final Context context;

    FrescoImageHelper$2(String url,Context context,rx.functions.Action1 action) {
        this.url = url;
        this.context = context;
        this.action = action;
    }

    @Override
    public void onNext(Boolean value) {
        if (value) {
            ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(this.url))
                .setProgressiveRenderingEnabled(true)
                .build();
            ImagePipeline pipeline = Fresco.getImagePipeline();
            DataSource<CloseableReference<CloseableImage>> dataSource = pipeline.fetchDecodedImage(imageRequest,context);

            // The bitmap goes to FrescoImageHelper$2$1, which writes the share file and hands it
            // to action.
            dataSource.subscribe(new FrescoImageHelper$2$1(this), UiThreadImmediateExecutorService.getInstance());
        } else {
            // A refused permission passes null, so action must accept null.
            action.call(null);
        }
    }
}
