/*
 * Handles incoming chat events: onEvent reads the current user's uid from the stored token,
 * fetches the CommentNotifier for that uid, turns a text message into a TextMessage and hands
 * reply-type messages to notifyReply. The handler is a singleton holding a non-Activity context,
 * which it passes on to CommentNotifier.
 */
package com.lorbetro.manager;

import android.app.Activity;
import android.content.Context;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Message;

import com.google.gson.Gson;
import com.lorbetro.AppContext;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.exception.ActivityContextException;
import com.lorbetro.model.beans.d.TextMessage;
import com.lorbetro.model.beans.g.TokenPayload;
import com.lorbetro.model.impl.UserLocalStore;

public class ChatMessageHandler {

    private Gson gson = new Gson();
    private Context context;
    private static final Object lock = new Object();
    private static ChatMessageHandler instance;
    private CommentNotifier notifier;

    private ChatMessageHandler(Context context){
        this.context = context;
    }
    
    public static ChatMessageHandler getInstance(Context context){
        if(context instanceof Activity){
            throw new ActivityContextException();
        }
        synchronized (lock){
            if(instance == null){
                synchronized (lock){
                    instance = new ChatMessageHandler(context);
                }
            }
        }
        return instance;
    }

    /**
     * 接收到消息事件
     * @param event
     */
    public void onEvent(MessageEvent event) {
        // Without a token there is no uid to key the local message store, so the event is logged
        // and dropped.
        TokenPayload payload = UserLocalStore.getUserInfoInToken(AppContext.getInstance());
        if (payload == null)
            LogUtil.error("token 为空");
        else{
            String uid = payload.getUid();
            notifier = CommentNotifier.getInstance(context, uid);
            Message msg = event.getMessage();
            // Messages whose content type is not text are ignored without logging.
            if (msg.getContentType() == ContentType.text) {
                TextContent content = (TextContent)msg.getContent();
                try {
                    // Serializing the TextContent to JSON and parsing it back copies its fields
                    // into a TextMessage without a hand-written mapping.
                    TextMessage message = gson.fromJson(gson.toJson(content), TextMessage.class);
                    // The numeric "time" extra is not part of that copy, so it is set on the
                    // string extras separately.
                    message.getStringExtras().setTime(msg.getContent().getNumberExtra("time").longValue());
                    LogUtil.debug("收到消息:" + gson.toJson(message));
                    String messageToNotify = msg.getFromName() + "：" + content.getText();
                    if (message != null && message.getStringExtras().getMessageType().equals("reply"))
                        notifier.notifyReply(messageToNotify, message);
                    else LogUtil.debug("接收到非 reply 类型的消息:" + message.getStringExtras().getMessageType() + "，暂不处理");
                } catch (Exception e) {
                    // An exception from conversion or notification is printed and logged, and the
                    // message is not shown.
                    e.printStackTrace();
                    LogUtil.error(e.getMessage());
                }
            }
        }
    }
    
}
