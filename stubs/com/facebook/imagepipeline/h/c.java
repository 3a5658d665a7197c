// Thin alias of com.facebook.imagepipeline.listener.RequestLoggingListener (obfuscated name h.c): hands on to the served Fresco 1.3.0.
package com.facebook.imagepipeline.h;

import com.facebook.imagepipeline.listener.RequestLoggingListener;

public class c extends RequestLoggingListener implements b_2 {
}
