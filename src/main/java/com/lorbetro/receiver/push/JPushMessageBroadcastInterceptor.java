/*
 * Receives the JPush broadcast and, on MIUI, aborts it so receivers later in an ordered broadcast
 * do not get it; on other systems the broadcast continues.
 */
package com.lorbetro.receiver.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.androidlib.util.MiuiUtil;

public class JPushMessageBroadcastInterceptor extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger2.info("接收到JPush广播 isOrderedBroadcast:" + isOrderedBroadcast());
        if (MiuiUtil.isMiui(context)) {
            try {
                // Aborting only takes effect for ordered broadcasts; the log below reports whether
                // the abort flag ended up set.
                abortBroadcast();
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.error("拦截广播失败");
            }
            Logger2.info("当前系统为MIUI，拦截 " + getAbortBroadcast());
        } else {
            Logger2.info("当前系统非MIUI，继续");
        }
    }
}
