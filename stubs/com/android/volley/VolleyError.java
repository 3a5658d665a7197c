// Stand-in for Volley's VolleyError: a failed request, with its cause.
package com.android.volley;

public class VolleyError extends Exception {

    /**
     * Only a cause is taken here, while Volley's VolleyError can also carry a message or a
     * NetworkResponse.
     */
    public VolleyError(Throwable cause) {
        super(cause);
    }
}
