/*
 * A subscriber whose onNext forwards each item to onResponse, so subclasses override onResponse,
 * and onError only logs.
 */
package com.lorbetro.net;

import com.lorbetro.androidlib.util.LogUtil;

/**
 * A subscriber whose callbacks all default to nothing, so a caller overrides only the ones it
 * needs; an error is logged. The result comes to onNext, which hands it to onResponse.
 */
public class ResponseCallback<T> extends rx.Subscriber<T> {

    @Override
    public void onNext(T t) {
        onResponse(t);
    }

    @Override
    public void onError(Throwable e) {
        // String.valueOf turns even a null throwable into text instead of failing.
        LogUtil.error(String.valueOf(e));
    }

    @Override
    public void onCompleted() {
    }

    public void onResponse(T t) {
    }
}
