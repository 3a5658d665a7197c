/*
 * Receives Mi Push callbacks. Arrivals and clicks of notification messages are parsed into a
 * PushBean and forwarded to PushMessageReceiverHandler, while pass-through messages and
 * registration results are only logged. Parsing reads the message content as JSON and uses the
 * message title as the bean title.
 */
package com.lorbetro.receiver.push;

import android.content.Context;

import com.google.gson.Gson;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.model.beans.push.PushBean;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

/**
 * 可以接收消息透传，命令发送返回结果。
 */
public class MIMessageReceiver extends PushMessageReceiver {
    private static final String TAG = "MIPush receiver";
    private static final Gson gson = new Gson();

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
        Logger2.info(TAG, "onNotificationMessageClicked");

        // 解析消息
        PushBean pushBean = resolvePushBean(message);
        // A null bean, from empty or malformed content, skips click handling entirely.
        if (pushBean != null) PushMessageReceiverHandler.handleClick(context, pushBean, PushMessageReceiverHandler.SDK.MIPush);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        super.onNotificationMessageArrived(context, message);
        Logger2.info(TAG, "onNotificationMessageArrived");

        // 解析消息
        PushBean pushBean = resolvePushBean(message);
        // Arrivals go through dispatchReceived, which also checks that Mi Push is the accepted
        // channel on this system.
        if (pushBean != null) PushMessageReceiverHandler.dispatchReceived(context, pushBean, PushMessageReceiverHandler.SDK.MIPush);
    }

    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        super.onReceiveMessage(context, message);
        Logger2.info(TAG, "onReceiveMessage");
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        Logger2.info(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // The first command argument, or null when the list is missing or empty, is used only in
        // the log line.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);

        String log;
        // For the register command, a result code of 0 means success and any other code means
        // failure; for other commands the SDK's reason text is logged.
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            if (message.getResultCode() == 0) {
                log = "success";
            } else {
                log = "fail";
            }
        } else {
            log = message.getReason();
        }
        Logger2.info(TAG, log + ",cmdArg1 = " + cmdArg1);
    }

    /**
     * 解析出PushBean
     */
    private PushBean resolvePushBean(MiPushMessage message) {
        String content = message.getContent();
        String title = message.getTitle();
        PushBean pushBean = null;
        try {
            // Empty content makes Gson return null, which is passed back as is; a JSON syntax
            // error is caught and leaves pushBean null, so callers get null either way.
            pushBean = gson.fromJson(content, PushBean.class);
            if (pushBean == null) return null;
            pushBean.setTitle(title);
        } catch (Exception e) {
            Logger2.error("传来的json格式不对");
            e.printStackTrace();
        }
        return pushBean;
    }
}
