/*
 * A handle with one method, which lets callers cancel a load that is in progress.
 */
package com.my.volley.http;

public interface LoadControler {
    public void cancel();
}
