// Stand-in for Volley's Response (com.android.volley; no served artifact here): the two callbacks
// a request answers through.
package com.android.volley;

/**
 * Only the two listener interfaces are kept; Volley's Response also holds the parsed result and
 * the error, with success(), error() and isSuccess().
 */
public class Response<T> {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
