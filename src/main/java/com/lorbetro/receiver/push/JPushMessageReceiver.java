/*
 * Turns a JPush broadcast into a PushBean and passes it to PushMessageReceiverHandler, either as a
 * received message or as a click, depending on the intent action. On MIUI nothing is dispatched
 * and the shown notification is removed instead.
 */
package com.lorbetro.receiver.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.androidlib.util.MiuiUtil;
import com.lorbetro.model.beans.push.PushBean;

public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        String title = bundle.getString(JPushInterface.EXTRA_ALERT);
        // Reaching here on MIUI means the broadcast was not aborted earlier, so the JPush
        // notification is cleared and only Mi Push deliveries are handled.
        if (MiuiUtil.isMiui(context)) {
            Logger2.error("当前系统为MIUI，JPush推送未拦截成功，删除通知");
            MiuiUtil.clearNotification(context);
        } else {
            Gson gson = new Gson();
            try {
                PushBean pushBean = gson.fromJson(extra, PushBean.class);
                if (pushBean == null) {
                    Logger2.error("推送信息解析失败:" + extra);
                } else {
                    // The title comes from the alert text, not the JSON; every action other than
                    // notification-opened is treated as a newly received message.
                    pushBean.setTitle(title);
                    // 根据广播类型
                    if (!JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                        // 收到消息
                        PushMessageReceiverHandler.dispatchReceived(context, pushBean, PushMessageReceiverHandler.SDK.JPush);
                    } else {
                        // 点击操作
                        PushMessageReceiverHandler.handleClick(context, pushBean, PushMessageReceiverHandler.SDK.JPush);
                    }
                }
            } catch (Exception e) {
                // Malformed JSON lands here and is logged like a null parse result, so neither
                // path dispatches.
                e.printStackTrace();
                Logger2.error("推送信息解析失败:" + extra);
            }
        }
    }
}
