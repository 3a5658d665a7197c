/*
 * Holds one cached network response as a row: its lookup key, the response headers and the
 * response body, all kept as plain strings. The constructor sets all three at once, and each
 * setter replaces one field without checking it.
 */
package com.lorbetro.model.beans.db;

/**
 * 网络响应缓存，以 key 为主键，对应 NetCacheDbBeanDao 的表
 */
public class NetCacheDbBean {
    private String key;
    private String responseHeaders;
    private String responseBody;

    public NetCacheDbBean(String key, String responseHeaders, String responseBody) {
        this.key = key;
        this.responseHeaders = responseHeaders;
        this.responseBody = responseBody;
    }

    public String getKey() {
        return key;
    }

    public String getResponseHeaders() {
        return responseHeaders;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setResponseHeaders(String responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }
}
