// Stand-in for the push core's ServiceInterface (the vendor's SDK, never used here): the IM login
// and sync state the IM dispatcher reports, and the pushed packets it hands on. There is no push
// service here; delivered packets wait in a queue for whoever plays the core.
package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.im.android.protocol.command.Packet;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ServiceInterface {
    static final Queue<Packet> delivered = new ConcurrentLinkedQueue<>();
    static volatile boolean loginSynced;
    static volatile boolean syncRequested;
    static volatile boolean loggingIn;

    public static void setLoginSynced(boolean synced) {
        loginSynced = synced;
        if (synced) {
            syncRequested = false;
        }
        loggingIn = false;
    }

    public static void requestSync(Context context) {
        syncRequested = true;
    }

    public static void onLogin(Context context) {
        loggingIn = true;
    }

    public static void deliverMessage(Context context, Packet packet) {
        delivered.add(packet);
    }
}
