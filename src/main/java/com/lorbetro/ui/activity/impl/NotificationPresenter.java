/*
 * Backs the notification list. clear loads stored messages into messages through
 * MessageListSubscriber, and loads a second list whose size sets the switch and sound through
 * MessageCountSubscriber. refresh calls loadBalance, and when that emits, ReadAllSubscriber calls
 * clear again. removeAt opens the comment thread of a reply message, and onEvent applies an unread
 * count delivered as a sticky EventBus event.
 */
package com.lorbetro.ui.activity.impl;

import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.api.ArticleExtraService;
import com.lorbetro.model.api.ShoppingService;
import com.lorbetro.model.beans.c.UnreadBadge;
import com.lorbetro.model.beans.d.TextMessage;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.impl.ArticleCommentRemoteModel;
import com.lorbetro.model.impl.ImMessageLocalModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.activity.contract.EventListView;
import com.lorbetro.ui.activity.contract.NotificationView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NotificationPresenter implements EventListView {
    NotificationView view;
    List<TextMessage> messages;
    private ArticleExtraService messageRepository;
    private ShoppingService messageSource;

    public NotificationPresenter(NotificationView view) {
        this.view = view;
        messages = new ArrayList<>();
        messageRepository = new ArticleCommentRemoteModel();
        TokenPayload payload = UserLocalStore.getUserInfoInToken(AppContext.getInstance());
        // A missing token only logs an error. The local model is still built, with a null user id.
        String token = null;
        if (payload == null) {
            LogUtil.error("token \u4e3a\u7a7a");
        } else {
            token = payload.getUid();
        }

        messageSource = new ImMessageLocalModel(view.getActivity(), token);
    }

    @Override
    public void clear() {
        messageSource.loadAddresses(new MessageListSubscriber(this));
        messageSource.loadSavedAddresses(new MessageCountSubscriber(this));
    }

    @Override
    public void removeAt(int index) {
        TextMessage message = messages.get(index);
        // Only messages of type "reply" trigger anything, and other types are ignored. index must
        // be within messages.
        if (message.getStringExtras().getMessageType().equals("reply")) {
            view.showLoading();
            messageRepository.shareArticleIntent(message.getStringExtras().getArticle_id(),
                    message.getStringExtras().getParent_id(), new ReplyIntentSubscriber(this, message));
        }
    }

    @Override
    public List<TextMessage> getRecords() {
        return messages;
    }

    @Override
    public void refresh() {
        messageSource.loadBalance(new ReadAllSubscriber(this));
    }

    @Override
    public void onEvent(UnreadBadge event) {
        view.setSwitchOn(event.getNotReadMessageCount() > 0);
        // Removing the sticky event stops it from being delivered again to later subscribers.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
