package com.lorbetro.net;

import com.lorbetro.androidlib.util.LogUtil;

import rx.u_2;

/**
 * A subscriber that needs only the result: a failure is logged, the end is ignored.
 */
public abstract class ResponseCallback<T> extends u_2<T> {

    @Override
    public void a(Throwable e) {
        LogUtil.error(String.valueOf(e.getMessage()));
    }

    @Override
    public void n_() {
    }
}
