// Thin alias of com.facebook.common.references.CloseableReference (obfuscated name a_2): names the served Fresco 1.3.0 type in type arguments.
package com.facebook.common.references;

public abstract class a_2<T> extends CloseableReference<T> {
}
