// Stand-in for JMessage's JMessageClient (the vendor's IM SDK, never used here). It keeps the
// event receivers, and the logged-in user across app starts (as the SDK does) in the app's
// SharedPreferences file "jmessage_stand_in", read back at init. The back-end stand-in of this
// process plays the IM server: while a user is logged in (by login, or kept from an earlier start)
// and a receiver is registered, a poller takes the messages queued there for that user
// (BackendServer.takeImMessages) and hands each, as a MessageEvent on the main thread, to
// deliverEvent.
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import java.util.Map;

import server.BackendServer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class JMessageClient {

    public static final int NOTI_MODE_DEFAULT = 0;

    /** The chat on screen (target id, plus app key for a single chat): no notification for it. */
    public static String sChattingTarget;

    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static Context appContext;
    private static volatile String loggedInUser;
    private static Thread poller;
    private static final long POLL_MILLIS = 200;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        loggedInUser = kept().getString("user", null);
        if (loggedInUser != null) {
            startPolling();
        }
    }

    private static SharedPreferences kept() {
        return appContext.getSharedPreferences("jmessage_stand_in", Context.MODE_PRIVATE);
    }

    public static void setNotificationMode(int mode) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Any non-empty user name logs in; the back end owns the users and their passwords.
     */
    public static void login(String userName, String password, BasicCallback callback) {
        // The password is never checked, and the callback runs at once on the calling thread.
        // JMessage checks the credentials with its server and calls back later.
        int code;
        String desc;
        if (appContext == null) {
            code = 1;
            desc = "JMessageClient.init has not been called";
        } else if (TextUtils.isEmpty(userName)) {
            code = 2;
            desc = "user name is empty";
        } else {
            loggedInUser = userName;
            kept().edit().putString("user", userName).apply();
            startPolling();
            code = 0;
            desc = "Success";
        }
        if (callback != null) {
            callback.gotResult(code, desc);
        }
    }

    private static synchronized void startPolling() {
        if (poller != null) {
            return;
        }
        poller = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    String user = loggedInUser;
                    BackendServer server = BackendServer.running();
                    if (user != null && server != null && !receivers.isEmpty()) {
                        for (BackendServer.ImMessage m : server.takeImMessages(user)) {
                            TextContent content = new TextContent(m.text);
                            for (Map.Entry<String, String> extra : m.stringExtras.entrySet()) {
                                content.setStringExtra(extra.getKey(), extra.getValue());
                            }
                            content.setNumberExtra("time", m.time);
                            final MessageEvent event = new MessageEvent(new Message(m.fromName, content));
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    deliverEvent(event);
                                }
                            });
                        }
                    }
                    try {
                        Thread.sleep(POLL_MILLIS);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "im-stand-in");
        poller.setDaemon(true);
        poller.start();
    }

    public static void logout() {
        loggedInUser = null;
        if (appContext != null) {
            kept().edit().remove("user").apply();
        }
    }

    /**
     * Run/test hook: the user name of the last successful login (kept across starts), null once
     * logged out.
     */
    public static String getLoggedInUser() {
        return loggedInUser;
    }

    /**
     * A receiver gets events through its public one-argument onEvent methods.
     */
    public static void registerEventReceiver(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * Run/test hook: hands the event to each registered receiver's onEvent method that takes it, on
     * the calling thread. Returns how many receivers took it.
     */
    public static int deliverEvent(Object event) {
        int delivered = 0;
        for (Object receiver : receivers) {
            for (Method method : receiver.getClass().getMethods()) {
                Class<?>[] params = method.getParameterTypes();
                // Only methods named onEvent are called, and they run on the calling thread.
                // JMessage's event bus also dispatches onEventMainThread and the like, each on its
                // own thread.
                if (method.getName().equals("onEvent") && params.length == 1
                        && params[0].isInstance(event)) {
                    try {
                        method.invoke(receiver, event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new IllegalStateException(cause);
                    }
                    delivered++;
                    break;
                }
            }
        }
        return delivered;
    }
}
