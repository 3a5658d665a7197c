package com.lorbetro.util;

import android.content.Context;
import android.net.Uri;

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
            com.facebook.imagepipeline.d.g pipeline = com.facebook.drawee.backends.pipeline.a_2.c();
            com.facebook.datasource.b_2<com.facebook.common.references.a_2<com.facebook.imagepipeline.g.b_2>> dataSource = pipeline.a(imageRequest,context);

            // The bitmap goes to FrescoImageHelper$2$1, which writes the share file and hands it
            // to action.
            dataSource.a(new FrescoImageHelper$2$1(this), com.facebook.common.b.a_2.a());
        } else {
            // A refused permission passes null, so action must accept null.
            action.call(null);
        }
    }
}
