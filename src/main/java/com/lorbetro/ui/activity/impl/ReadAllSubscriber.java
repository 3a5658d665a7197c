/*
 * Runs after loadBalance from NotificationPresenter.refresh emits. It logs the emitted value and
 * reloads both message lists through the presenter's clear.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.net.DefaultSubscriber;

class ReadAllSubscriber extends DefaultSubscriber<Double> {
    final NotificationPresenter presenter;

    ReadAllSubscriber(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Double aDouble) {
        LogUtil.debug("set all read \u7528\u65f6: " + aDouble);
        presenter.clear();
    }
}
