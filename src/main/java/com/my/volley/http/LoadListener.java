package com.my.volley.http;

import java.util.Map;

/**
 * Callbacks for one load: onSuccess gets both the raw bytes and the original text, and onError
 * gets the original request URL.
 */
public interface LoadListener{

    /**
     * 请求开始
     */
    public void onStart();
    /**
     * @param result  响应数据
     * @param reponseHeaders   Map，响应头
     * @param resultOrigin    String，返回的原始数据
     * @param statusCode int，请求返回码
     */
    public void onSuccess(byte[] result, Map<String, String> reponseHeaders, String resultOrigin, int statusCode);

    /**
     * @param message  String，错误信息描述
     * @param urlOrigin    String，请求Url原始请求链接
     * @param statusCode int，请求返回码
     */
    public void onError(String message, String urlOrigin, int statusCode);
}
