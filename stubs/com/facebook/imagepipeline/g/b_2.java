// Thin alias of com.facebook.imagepipeline.image.CloseableImage (obfuscated name g.b_2): names the served Fresco 1.3.0 type in type arguments.
package com.facebook.imagepipeline.g;

import com.facebook.imagepipeline.image.CloseableImage;

public abstract class b_2 extends CloseableImage {
}
