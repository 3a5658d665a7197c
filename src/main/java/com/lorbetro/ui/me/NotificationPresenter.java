/*
 * Keeps the user's stored notices in a list that the screen's adapter reads, reloads that list
 * from the local message model, and reacts to taps and to unread-count events. attachView must run
 * first because it builds the message model for the current uid, and every other method uses that
 * model. Results come back asynchronously. Each callback returns early once detachView has cleared
 * the view, so a closed screen is not touched.
 */
package com.lorbetro.ui.me;

import android.content.Context;
import android.content.Intent;

import com.lorbetro.model.api.ArticleExtraService;
import com.lorbetro.model.beans.b.ReplyNotice;
import com.lorbetro.model.beans.c.UnreadBadge;
import com.lorbetro.model.beans.d.TextMessage;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.impl.ArticleCommentRemoteModel;
import com.lorbetro.model.impl.ImMessageLocalModel;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.activity.impl.CommentsDetailActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The reply notices kept on the device for the logged-in user. A tap marks the notice read and
 * opens the comment it answers.
 */
public class NotificationPresenter {
    /**
     * Shared with the adapter through getNotifications, so it is refilled in place rather than
     * replaced.
     */
    private final List<TextMessage> notifications = new ArrayList<>();
    private final ArticleExtraService commentModel = new ArticleCommentRemoteModel();
    private ImMessageLocalModel messageModel;
    private NotificationView view;

    @Inject
    public NotificationPresenter() {
    }

    public void attachView(NotificationView view) {
        this.view = view;
        TokenPayload user = UserLocalStore.getUserInfoInToken((Context) view.getHost());
        // When no user is stored, the model is still built, with a null uid.
        messageModel = new ImMessageLocalModel((Context) view.getHost(), user == null ? null : user.getUid());
    }

    public void detachView() {
        view = null;
    }

    public List<TextMessage> getNotifications() {
        return notifications;
    }

    public void loadNotifications() {
        messageModel.loadAddresses(new DefaultSubscriber<List<TextMessage>>() {
            @Override
            public void onNext(List<TextMessage> messages) {
                if (view == null) return;
                notifications.clear();
                notifications.addAll(messages);
                // The right-hand title action shows only when at least one notice is unread; an
                // empty list leaves it hidden.
                boolean unread = false;
                for (TextMessage message : messages) {
                    unread |= !message.isHasRead();
                }
                view.refreshList();
                view.showEmptyLayout(notifications.isEmpty());
                view.setRightVisible(unread);
                view.showRefresh(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (view == null) return;
                // On failure the list keeps its last contents; only the refresh spinner stops.
                view.showRefresh(false);
            }
        });
    }

    public void markAllRead() {
        // The list is reloaded once loadBalance delivers a value; the Double itself is not used.
        messageModel.loadBalance(new DefaultSubscriber<Double>() {
            @Override
            public void onNext(Double millis) {
                if (view != null) {
                    loadNotifications();
                }
            }
        });
    }

    public void onItemClick(final int position) {
        final TextMessage message = notifications.get(position);
        // The addToCart call with the reply id runs for every tapped notice, whatever its type;
        // only its success flags the message read and redraws that one row.
        messageModel.addToCart(message.getStringExtras().getReply_id(), new DefaultSubscriber<ReplyNotice>() {
            @Override
            public void onNext(ReplyNotice notice) {
                if (view == null) return;
                message.setHasRead(true);
                view.refreshItem(position);
            }
        });
        // Only notices of type reply go on to open a comment screen.
        if (!"reply".equals(message.getStringExtras().getMessageType())) {
            return;
        }
        commentModel.shareArticleIntent(message.getStringExtras().getArticle_id(),
                message.getStringExtras().getParent_id(), new DefaultSubscriber<Intent>() {
                    @Override
                    public void onNext(Intent data) {
                        // The intent from shareArticleIntent is retargeted at
                        // CommentsDetailActivity and gets the reply id as an extra before it is
                        // started from the host.
                        if (view == null || data == null) return;
                        Context context = (Context) view.getHost();
                        data.setClass(context, CommentsDetailActivity.class);
                        data.putExtra("reply_id", message.getStringExtras().getReply_id());
                        context.startActivity(data);
                    }
                });
    }

    /**
     * The unread count the IM handler posts: the title bar's red bubble follows it.
     */
    public void onEventMainThread(UnreadBadge event) {
        if (view != null) {
            view.showRedBubble(event.getNotReadMessageCount() > 0);
        }
        // The sticky event is removed after handling, so EventBus does not hand it again to a
        // subscriber that registers later.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
