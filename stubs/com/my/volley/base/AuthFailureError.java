// Stand-in for the repackaged Volley's com.my.volley.base.AuthFailureError (missing from the tree):
// thrown when credentials can't be had.
package com.my.volley.base;

public class AuthFailureError extends Exception {
    public AuthFailureError(String message) {
        super(message);
    }
}
