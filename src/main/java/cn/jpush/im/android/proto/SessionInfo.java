/*
 * Holds an optional data value of type a.a.b.a.c plus two lists of Interval, items and subItems,
 * which SessionInfoBuilder sets directly. Only data has a presence flag, bit 1 of bitField. Both
 * lists are written element by element, so an empty list writes nothing. a(output) calls c()
 * first, which caches a total in memoizedSerializedSize, then writes data as field 1, each items
 * entry as field 2 and each subItems entry as field 3, in that order.
 */
package cn.jpush.im.android.proto;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class SessionInfo extends a.a.b.a.f {
    private static final SessionInfo defaultInstance =
    new SessionInfo((byte) 0);
    int bitField;
    a.a.b.a.c data;
    List<Interval> items;
    List<Interval> subItems;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;

    static {
        defaultInstance.data = a.a.b.a.c.a;
        defaultInstance.items = Collections.emptyList();
        defaultInstance.subItems = Collections.emptyList();
    }

    private SessionInfo() {
        super((byte) 0);
    }

    // only used for the default instance
    private SessionInfo(byte marker) {
    }

    SessionInfo(char marker) {
        this();
    }

    public static SessionInfo getDefaultInstance() {
        return defaultInstance;
    }

    public static SessionInfoBuilder newBuilder() {
        return SessionInfoBuilder.create();
    }

    @Override
    public final void a(a.a.b.a.d output)
    throws IOException {
        c();
        if ((bitField & 0x00000001) == 0x00000001) {
            output.a(1, data);
        }
        for (int i = 0; i < items.size(); i++) {
            output.a(2, items.get(i));
        }
        for (int i = 0; i < subItems.size(); i++) {
            output.a(3, subItems.get(i));
        }
    }

    public final boolean hasData() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    @Override
    public final int c() {
        int size = memoizedSerializedSize;
        // -1 means not yet computed; the cached value is never reset, so neither list nor data may
        // change after the first call.
        if (size != -1) return size;

        size = 0;
        if ((bitField & 0x00000001) == 0x00000001) {
            size += a.a.b.a.d.b(1, data);
        }
        for (Interval i : items) {
            size += a.a.b.a.d.b(2, i);
        }
        for (Interval i : subItems) {
            size += a.a.b.a.d.b(3, i);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public final a.a.b.a.c getData() {
        return data;
    }
}
