package com.lorbetro.net;

import com.lorbetro.androidlib.util.LogUtil;

/**
 * A subscriber whose callbacks all default to nothing, so a caller overrides only the ones it
 * needs; an error is logged. The result comes to a_ (onNext), which hands it to onResponse.
 */
public class ResponseCallback<T> extends rx.u_2<T> {

    @Override
    public void a_(T t) {
        onResponse(t);
    }

    @Override
    public void a(Throwable e) {
        LogUtil.error(String.valueOf(e));
    }

    @Override
    public void n_() {
    }

    public void onResponse(T t) {
    }
}
