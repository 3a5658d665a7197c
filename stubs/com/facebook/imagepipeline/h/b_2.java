// Thin alias of com.facebook.imagepipeline.listener.RequestListener (obfuscated name h.b_2): hands on to the served Fresco 1.3.0.
package com.facebook.imagepipeline.h;

import com.facebook.imagepipeline.listener.RequestListener;

public interface b_2 extends RequestListener {
}
