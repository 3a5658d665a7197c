/*
 * On any broadcast it tells the user the login expired, clears the stored session, logs out of
 * JMessage and unregisters its chat event handler. It then starts LoginActivity from the activity
 * it was built with.
 */
package com.lorbetro.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;

import com.lorbetro.AppContext;
import com.lorbetro.manager.ChatMessageHandler;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.activity.impl.LoginActivity;

/**
 * Registered by the resumed screen. On ACTION_TOKEN_EXPIRED (the token could not be refreshed)
 * it logs the user out, as the settings screen does (session and IM), and opens the login screen
 * over the screen that got it.
 */
public class TokenBroadcastReceiver extends BroadcastReceiver {
    private final Activity activity;

    public TokenBroadcastReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "登录已过期", Toast.LENGTH_SHORT).show();
        // The application context is used for the clearing, not the context the broadcast arrived
        // on.
        UserLocalStore.clearUserSession(context.getApplicationContext());
        JMessageClient.logout();
        JMessageClient.unRegisterEventReceiver(ChatMessageHandler.getInstance(AppContext.getInstance()));
        // Started from the held activity rather than the receiver's context, so no new-task flag
        // is needed.
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
