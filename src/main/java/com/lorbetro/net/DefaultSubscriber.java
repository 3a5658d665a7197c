/*
 * Turns the RxJava Subscriber callbacks into hooks that subclasses override. onNext calls
 * onSuccess, which calls onResponse. onError logs and then calls onFailure. onCompleted calls
 * onFinish. Under the Rx contract, onFinish does not run after an error.
 */
package com.lorbetro.net;

import com.lorbetro.androidlib.util.LogUtil;

import rx.Subscriber;

/**
 * 负责展示错误信息
 */
public abstract class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        LogUtil.debug("onCompleted");
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        if (e.getMessage() != null)
            LogUtil.error(e.getMessage());
        e.printStackTrace();
        onFailure(e);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
        onResponse(t);
    }

    public void onResponse(T t) {
    }

    public void onFailure(Throwable e) {
    }

    public void onFinish() {
    }
}
