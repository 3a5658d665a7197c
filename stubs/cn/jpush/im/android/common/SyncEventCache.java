// Stand-in for JMessage's SyncEventCache (the vendor's IM SDK, never used here): the sync events that
// arrive while notifications are off, kept in order until they are started (or dropped).
package cn.jpush.im.android.common;

import cn.jpush.im.android.proto.SyncMessages.SyncState;

import java.util.ArrayList;
import java.util.List;

final class SyncEventCache {
    final List<SyncState> events = new ArrayList<>();
    int count;

    synchronized void add(SyncState state) {
        events.add(state);
    }

    synchronized void clear() {
        events.clear();
    }

    synchronized boolean hasNext() {
        return !events.isEmpty();
    }

    /** Takes the oldest event; count is how many have been taken. */
    synchronized SyncState next() {
        count++;
        return events.remove(0);
    }
}
