// Thin alias of com.facebook.datasource.DataSource (obfuscated name b_2): hands on to the served Fresco 1.3.0.
package com.facebook.datasource;

import java.util.concurrent.Executor;

public final class b_2<T> {

    private final DataSource<?> source;

    public b_2(DataSource<?> source) {
        this.source = source;
    }

    /** subscribe(DataSubscriber, Executor) */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void a(DataSubscriber<?> dataSubscriber, Executor executor) {
        source.subscribe((DataSubscriber) dataSubscriber, executor);
    }
}
