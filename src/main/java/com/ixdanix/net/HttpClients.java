/*
 * Wraps one shared AsyncHttpClient behind static get, post, put, delete and patch helpers. A
 * static initializer configures the client on first use of the class, attaching a saved bearer
 * token when one exists; updateToken and removeToken later change that header for all following
 * requests. Each helper first maps the URL through url() and then hands the request to the client,
 * which calls the handler asynchronously, so the methods return before any response arrives.
 */
package com.ixdanix.net;

import com.app.core.util.LogUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lorbetro.AppContext;
import com.ixdanix.model.user.Token;
import com.ixdanix.util.UsrUtil;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;

public class HttpClients {
	/**
	 * Set by setHttpClient, which runs when the class loads; every request method uses it.
	 */
	public static AsyncHttpClient client;
	private static final String TAG = "HttpClients";
	private static final boolean DEBUG = true;

	static {
		// Runs setHttpClient once at class load, so AppContext.getInstance() must already be
		// usable at that point.
		setHttpClient(new AsyncHttpClient());
	}

	// HttpUtils writes its URLs out in full: they follow the configured API host too
	private static String url(String url) {
		// Only the exact default host prefix is swapped: with the property set, that prefix plus
		// /brands becomes SERVER_URL + "/brands"; other URLs, including those already built on
		// SERVER_URL, pass through unchanged.
		return url.startsWith("https://api.shop.example/v2") ? Apis.SERVER_URL + url.substring("https://api.shop.example/v2".length()) : url;
	}
	// Configures the shared client and attaches the saved access token, if any
	public static void setHttpClient(AsyncHttpClient asClient) {
		client = asClient;
		client.setLoggingEnabled(false);
		// Both timeouts are in milliseconds: 30 * 1000 gives 30 seconds.
		client.setTimeout(30 * 1000);
		client.setConnectTimeout(30 * 1000);
		Token token = UsrUtil.getToken(AppContext.getInstance());
		if (token != null) {
			client.addHeader("Authorization", "Bearer "+ token.getAccess_token());
		}
	}

	public static void updateToken(Token token) {
		client.addHeader("Authorization", "Bearer " + token.getAccess_token());
	}
	
	public static void removeToken() {
		client.removeHeader("Authorization");
	}
	
	public static void get(String partUrl, RequestParams params,
			AsyncHttpResponseHandler handler) {
		client.get(url(partUrl), params, handler);
			// Logs the URL as passed in, before url() mapping.
			LogUtils.d(TAG, partUrl+",params = "+params);
	}

	
	public static void post(String partUrl, StringEntity entity,
			AsyncHttpResponseHandler handler) {
		client.post(AppContext.getInstance(),url(partUrl),(HttpEntity) entity,"application/json",handler);
		LogUtils.d(TAG, partUrl);
	}	
	
	public static void post(String partUrl, RequestParams params,
			AsyncHttpResponseHandler handler) {
		client.post(url(partUrl), params, handler);
		LogUtils.d(TAG, partUrl);
	}	

	

	public static void post(String partUrl, AsyncHttpResponseHandler handler) {
		client.post(url(partUrl), handler);
			LogUtils.d(TAG, partUrl);
	}
	
	public static void put(String url, AsyncHttpResponseHandler handler) {
		// Sends no params, since null is passed for them.
		client.put(url(url), null, handler);
		LogUtils.d(TAG, url);
	}
	
	public static void put(String url, RequestParams params,
			AsyncHttpResponseHandler handler) {
		client.put(url(url), params, handler);
		LogUtils.d(TAG, url);
	}
	
	public static void put(String partUrl, StringEntity entity,
	        AsyncHttpResponseHandler handler) {
		client.put(AppContext.getInstance(), url(partUrl), (HttpEntity) entity, "application/json", handler);
	}	
	
	public static void delete(String partUrl,
			AsyncHttpResponseHandler handler) {
		client.delete(AppContext.getInstance(), url(partUrl), handler);
	}
	
	public static void patch(String partUrl, StringEntity entity,
	        AsyncHttpResponseHandler handler) {
		client.patch(AppContext.getInstance(), url(partUrl), (HttpEntity) entity, "application/json", handler);
	}
	
	
}
