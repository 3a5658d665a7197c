package com.lorbetro.net;

import com.lorbetro.androidlib.util.LogUtil;

/**
 * A subscriber whose callbacks all default to nothing, so a caller overrides only the ones it
 * needs; an error is logged.
 */
public class ResponseCallback<T> extends rx.u_2<T> {

    @Override
    public void a_(T t) {
    }

    @Override
    public void a(Throwable e) {
        LogUtil.error(String.valueOf(e));
    }

    @Override
    public void n_() {
    }
}
