/*
 * Static HTTP helpers over one shared AsyncHttpClient, made on first use with a 30-second timeout
 * and the app's user agent. Each call turns a relative path into a full URL on HOST, or keeps a
 * full URL, and hands the request and handler to the client. The "Https" variants build the URL
 * the same way, so the scheme comes only from HOST. cancelAll reaches requests through the same
 * shared client.
 */
package com.lorbetro.api;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lorbetro.AppContext;
import com.lorbetro.api.remote.ApiClientHelper;

/**
 * The older version's HTTP client: the paths of api/remote/HttpApi ("v1/...") on the API host that
 * the setting lorbetro.api.host names; the "Https" calls go to the same host.
 */
public class ApiHttpClient {

    /**
     * Read once when the class loads; a change to the property after that has no effect.
     */
    public static final String HOST = System.getProperty("lorbetro.api.host", "https://api.shop.example");

    /** The chat rooms' socket.io server, on the API host. */
    public static final String CHAT_URL = HOST;

    /**
     * Created lazily by client() and shared by every request afterwards.
     */
    private static AsyncHttpClient client;

    private static AsyncHttpClient client() {
        if (client == null) {
            client = new AsyncHttpClient();
            client.setTimeout(30 * 1000);
            // The first request needs AppContext.getInstance() already set, since the user agent
            // is built from it.
            client.setUserAgent(ApiClientHelper.getUserAgent(AppContext.getInstance()));
        }
        return client;
    }

    public static String getAbsoluteApiUrl(String partUrl) {
        // Any path starting with "http" is used as given; otherwise HOST, a "/" and the path are
        // joined, so "v1/user" becomes HOST + "/v1/user", and a path with a leading slash would
        // get a double slash.
        return partUrl.startsWith("http") ? partUrl : HOST + "/" + partUrl;
    }

    public static String getHttpsAbsoluteApiUrl(String partUrl) {
        // Identical to getAbsoluteApiUrl.
        return getAbsoluteApiUrl(partUrl);
    }

    public static void get(String partUrl, AsyncHttpResponseHandler handler) {
        client().get(getAbsoluteApiUrl(partUrl), handler);
    }

    public static void get(String partUrl, RequestParams params, AsyncHttpResponseHandler handler) {
        client().get(getAbsoluteApiUrl(partUrl), params, handler);
    }

    /** A path with one %s, filled with the id. */
    public static void get(String partUrl, String id, AsyncHttpResponseHandler handler) {
        get(String.format(partUrl, id), handler);
    }

    public static void post(String partUrl, RequestParams params, AsyncHttpResponseHandler handler) {
        client().post(getAbsoluteApiUrl(partUrl), params, handler);
    }

    public static void getHttps(String partUrl, AsyncHttpResponseHandler handler) {
        client().get(getHttpsAbsoluteApiUrl(partUrl), handler);
    }

    public static void postHttps(String partUrl, RequestParams params, AsyncHttpResponseHandler handler) {
        client().post(getHttpsAbsoluteApiUrl(partUrl), params, handler);
    }

    /** Cancels the requests a screen started. */
    public static void cancelAll(Context context) {
        // The true argument also interrupts requests already in progress.
        client().cancelRequests(context, true);
    }
}
