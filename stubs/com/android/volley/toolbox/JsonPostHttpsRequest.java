// Stand-in for the Volley toolbox request the older API's login calls use: POSTs the form to the
// URL on a worker thread and hands the JSON answer (or the failure) to the main thread.
package com.android.volley.toolbox;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class JsonPostHttpsRequest {

    private final String url;
    private final Response.Listener<JSONObject> listener;
    private final Response.ErrorListener errorListener;
    private final Map<String, String> params;
    private Object tag;
    private String requestType;

    public JsonPostHttpsRequest(String url, Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener, Map<String, String> params) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
        this.params = params;
    }

    /**
     * The tag is only stored, because no request queue exists here to cancel by it as Volley's
     * RequestQueue.cancelAll(tag) does.
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public String getRequestType() {
        return requestType;
    }

    /** Sends the request; the answer comes to the listeners on the main thread. */
    public void start() {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject answer = new JSONObject(post());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(answer);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            errorListener.onErrorResponse(new VolleyError(e));
                        }
                    });
                }
            }
        }).start();
    }

    private String post() throws Exception {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = conn.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        // A 4xx or 5xx answer is read from the error stream and still reaches onResponse when its
        // body is JSON, whereas Volley's network layer reports such statuses to the error
        // listener.
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; in != null && (n = in.read(buf)) != -1; ) {
            body.write(buf, 0, n);
        }
        conn.disconnect();
        return body.toString("UTF-8");
    }
}
