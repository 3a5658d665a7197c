// Thin alias of com.facebook.drawee.backends.pipeline.Fresco (obfuscated name a_2): hands on to the served Fresco 1.3.0.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    /** initialize(Context, ImagePipelineConfig) */
    public static void a(Context context, com.facebook.imagepipeline.d.h imagePipelineConfig) {
        Fresco.initialize(context, imagePipelineConfig.config);
    }

    /** newDraweeControllerBuilder() */
    public static PipelineDraweeControllerBuilder a() {
        return Fresco.newDraweeControllerBuilder();
    }

    /** getImagePipeline() */
    public static com.facebook.imagepipeline.d.g c() {
        return new com.facebook.imagepipeline.d.g(Fresco.getImagePipeline());
    }
}
