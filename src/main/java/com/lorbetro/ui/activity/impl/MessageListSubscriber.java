/*
 * Fills NotificationPresenter.messages from the loadAddresses call in clear; the presenter's
 * getRecords returns that list.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.model.beans.d.TextMessage;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

class MessageListSubscriber extends DefaultSubscriber<List<TextMessage>> {
    final NotificationPresenter presenter;

    MessageListSubscriber(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.setPushEnabled(true);
        presenter.view.setVibrateEnabled(false);
    }

    @Override
    public void onNext(List<TextMessage> data) {
        // The shared list is refilled in place, not reassigned, so the reference returned by
        // getRecords stays current. Push is enabled only when the new list is empty.
        presenter.messages.clear();
        presenter.messages.addAll(data);
        presenter.view.setPushEnabled(presenter.messages.size() == 0);
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        presenter.view.showLoading5();
        presenter.view.setVibrateEnabled(false);
    }
}
