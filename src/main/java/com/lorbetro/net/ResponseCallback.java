package com.lorbetro.net;

import com.lorbetro.androidlib.util.LogUtil;

import rx.u_2;

/**
 * A subscriber that overrides only what it needs: a value or the end is ignored, an error is
 * logged.
 */
public abstract class ResponseCallback<T> extends u_2<T> {

    @Override
    public void a_(T t) {
    }

    @Override
    public void a(Throwable e) {
        LogUtil.error(String.valueOf(e.getMessage()));
    }

    @Override
    public void n_() {
    }
}
