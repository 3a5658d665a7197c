// Stand-in for JMessage's IMCore (the vendor's IM SDK, never used here): request ids and whether an
// IM connection is up. No IM server is reached here, so it is up only while whoever plays the core
// says so.
package cn.jpush.im.android;

import java.util.concurrent.atomic.AtomicLong;

public final class IMCore {
    private static final AtomicLong requestId = new AtomicLong();
    static volatile boolean connected;

    public static boolean isConnected() {
        return connected;
    }

    public static long nextRequestId() {
        return requestId.incrementAndGet();
    }
}
