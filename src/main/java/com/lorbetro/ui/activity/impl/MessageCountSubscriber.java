/*
 * Receives the list from the loadSavedAddresses call in NotificationPresenter.clear. A non-empty
 * list turns the view's switch on and enables sound, and an empty list turns both off.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.model.beans.d.TextMessage;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

class MessageCountSubscriber extends DefaultSubscriber<List<TextMessage>> {
    final NotificationPresenter presenter;

    MessageCountSubscriber(NotificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<TextMessage> data) {
        presenter.view.setSwitchOn(data.size() > 0);
        presenter.view.setSoundEnabled(data.size() > 0);
    }
}
