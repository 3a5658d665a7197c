// Stand-in for the repackaged Volley's com.my.volley.base.Request (missing from the tree): the URL a
// request was made for and its cancel flag, the members that com.my.volley's callers use.
package com.my.volley.base;

public class Request<T> {
    private final String originUrl;
    private boolean canceled;

    public Request(String originUrl) {
        this.originUrl = originUrl;
    }

    public void cancel() {
        canceled = true;
    }

    public String getOriginUrl() {
        return originUrl;
    }
}
