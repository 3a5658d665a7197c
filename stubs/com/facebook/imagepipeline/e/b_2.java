// Thin alias of com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber (obfuscated name e.b_2): hands on to the served Fresco 1.3.0.
package com.facebook.imagepipeline.e;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;

public abstract class b_2 extends BaseBitmapDataSubscriber {

    /** onNewResultImpl(Bitmap) */
    protected abstract void a(Bitmap bitmap);

    /** onFailureImpl(DataSource) */
    protected abstract void f(com.facebook.datasource.b_2<com.facebook.common.references.a_2<com.facebook.imagepipeline.g.b_2>> dataSource);

    @Override
    protected final void onNewResultImpl(Bitmap bitmap) {
        a(bitmap);
    }

    @Override
    protected final void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        f(new com.facebook.datasource.b_2<com.facebook.common.references.a_2<com.facebook.imagepipeline.g.b_2>>(dataSource));
    }
}
