/*
 * Turns a reply message into signals the user can see: notifyReply shows a system notification
 * when no LorbetroBaseActivity is resumed, saves the message through the static messageModel, then
 * posts sticky EventBus events for the red bubble and the unread count. countMessages reports how
 * many messages the same model loads. getInstance must run before either method because it creates
 * messageModel and commentModel, and the instance keeps the context and uid of its first call.
 */
package com.lorbetro.manager;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lorbetro.AppContext;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.model.api.ArticleExtraService;
import com.lorbetro.model.api.ShoppingService;
import com.lorbetro.model.beans.b.ReplyNotice;
import com.lorbetro.model.beans.c.RedBubbleHolder;
import com.lorbetro.model.beans.c.UnreadBadge;
import com.lorbetro.model.beans.d.TextMessage;
import com.lorbetro.model.impl.ArticleCommentRemoteModel;
import com.lorbetro.model.impl.ImMessageLocalModel;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.activity.impl.CommentsDetailActivity;
import com.lorbetro.ui.activity.impl.NotificationActivity;
import com.lorbetro.ui.activity.impl.LorbetroBaseActivity;

import java.util.List;

import br.com.goncalves.pugnotification.notification.PugNotification;

public class CommentNotifier {

    /**
     * Static and set only by the constructor, so it stays null until the first getInstance call.
     */
    static ShoppingService messageModel;
    private static final Object lock = new Object();
    private static CommentNotifier instance;
    private ArticleExtraService commentModel;
    Context context;

    private CommentNotifier(Context context, String uid){
        this.context = context;
        messageModel = new ImMessageLocalModel(context, uid);
        commentModel = new ArticleCommentRemoteModel();
    }

    public static CommentNotifier getInstance(Context context, String uid){
        synchronized (lock){
            if (instance == null){
                synchronized (lock){
                    instance = new CommentNotifier(context, uid);
                }
            }
        }
        // Runs on every call with the uid passed in, while the store itself stays bound to the uid
        // of the first call.
        messageModel.removeFromCart(uid);
        return instance;
    }

    public void countMessages(DefaultSubscriber<Integer> callback){
        if (!messageModel.isCartEmpty()){
            LogUtil.debug("DB 不存在");
        }

        messageModel.loadSavedAddresses(new DefaultSubscriber<List<TextMessage>>(){
            @Override
            public void onNext(List<TextMessage> textMessages) {
                // Only the list size is forwarded; errors and completion are not passed to
                // callback.
                callback.onNext(textMessages.size());
            }
        });
    }

    /**
     * The system notification is shown only when no LorbetroBaseActivity is resumed. The message is
     * saved and the red bubble event posted either way, and the bubble is posted without waiting
     * for the save.
     */
    public void notifyReply(final String content, final TextMessage message){
        // App 如果不在前台，显示系统通知栏
        LogUtil.debug("activity 正在运行 " + LorbetroBaseActivity.isResumed);
        if (!LorbetroBaseActivity.isResumed) {
            // The intent arrives asynchronously and the notification is built inside onNext, so it
            // may appear after this method returns.
            commentModel.shareArticleIntent(message.getStringExtras().getArticle_id(), message.getStringExtras().getParent_id(), new DefaultSubscriber<Intent>(){
                @Override
                public void onNext(Intent intent) {
                    // A returned intent is retargeted to the comment detail screen; a null one is
                    // replaced by a plain intent for NotificationActivity.
                    if (intent != null) {
                        intent.setClass(context, CommentsDetailActivity.class);
                    } else {
                        intent = new Intent();
                        intent.setClass(context, NotificationActivity.class);
                    }

                    intent.putExtra("reply_id",message.getStringExtras().getReply_id());
                    // reqId is a random value from 0 to 999 used both as the PendingIntent request
                    // code and as the notification id, so two replies that draw the same number
                    // share that slot and the later one replaces the earlier.
                    int reqId = (int)(Math.random() * 1000);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, reqId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                    PugNotification.a(AppContext.getInstance()).a().a("示例应用").b(content).b(R.drawable.ic_launcher).c(R.drawable.ic_launcher).a(pendingIntent).a(true).a(reqId).a().a();
                }
            });
            // Runs right after the intent request starts, before the notification itself is shown.
            ConnectivityUtils.clearNotificationBadge(AppContext.getInstance());
        }

        messageModel.submitOrder(message, new DefaultSubscriber<ReplyNotice>(){
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The count is read only once the save completes, so it is taken after the new
                // message is stored.
                messageModel.loadSavedAddresses(new DefaultSubscriber<List<TextMessage>>() {
                    @Override
                    public void onNext(List<TextMessage> textMessages) {
                        super.onNext(textMessages);
                        de.greenrobot.event.EventBus.getDefault().postSticky(new UnreadBadge(textMessages.size()));
                    }
                });
            }
        });

        de.greenrobot.event.EventBus.getDefault().postSticky(new RedBubbleHolder(true));
    }
}
