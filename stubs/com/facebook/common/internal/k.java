// Thin alias of com.facebook.common.internal.Supplier (obfuscated name k): hands on to the served Fresco 1.3.0.
package com.facebook.common.internal;

public interface k<T> extends Supplier<T> {

    /** get() */
    T b();

    @Override
    default T get() {
        return b();
    }
}
