// Stand-in for JMessage's RequestManager (the vendor's IM SDK, never used here): the HTTP client
// that downloads media (served android-async-http), and the download code's names for the checks
// and callbacks of CallbackUtils.
package cn.jpush.im.android.download;

import com.loopj.android.http.AsyncHttpClient;

import cn.jpush.im.android.download.CallbackUtils.CallbackType;

public final class RequestManager {
    private static final Client CLIENT = new Client();

    public static Client getClient() {
        return CLIENT;
    }

    public static boolean checkPrecondition(String method, Object callback, CallbackType type) {
        return CallbackUtils.checkBeforeCall(method, callback, type);
    }

    public static void invokeCallback(Object callback, int code, String message, CallbackType type, Object... result) {
        CallbackUtils.dispatch(callback, code, message, type, result);
    }

    public static final class Client {
        private final AsyncHttpClient http = new AsyncHttpClient();

        public void download(String url, a.b.a.a.a.j handler) {
            http.get(url, handler);
        }
    }
}
