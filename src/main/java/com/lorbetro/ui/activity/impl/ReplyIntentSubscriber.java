/*
 * Opens the comment thread for a reply notification chosen in NotificationPresenter.removeAt. It
 * hides the loading indicator shown there and reports a network error for a null intent. Otherwise
 * it points the intent at CommentsDetailActivity, adds the reply id and starts it.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Context;
import android.content.Intent;

import com.lorbetro.model.beans.d.TextMessage;
import com.lorbetro.net.DefaultSubscriber;

class ReplyIntentSubscriber extends DefaultSubscriber<Intent> {
    final NotificationPresenter presenter;
    final TextMessage message;

    ReplyIntentSubscriber(NotificationPresenter presenter, TextMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onNext(Intent data) {
        presenter.view.hideLoading();
        if (data == null) {
            presenter.view.showNetError();
        } else {
            data.setClass((Context) presenter.view.getActivity(), CommentsDetailActivity.class);
            data.putExtra("reply_id", message.getStringExtras().getReply_id());
            ((NotificationActivity) presenter.view.getActivity()).startActivity(data);
        }
    }
}
