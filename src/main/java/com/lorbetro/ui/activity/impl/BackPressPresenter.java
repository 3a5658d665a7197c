package com.lorbetro.ui.activity.impl;

import android.app.Activity;
import android.os.Handler;

import com.lorbetro.model.beans.c.RedBubbleHolder;
import com.lorbetro.model.beans.c.SquareRedBubble;
import com.lorbetro.net.NetConfig;
import com.lorbetro.ui.TaggedBase;
import com.lorbetro.ui.activity.contract.EventPresenter;
import com.lorbetro.ui.activity.contract.HomeView;

import de.greenrobot.event.EventBus;

/**
 * Handles double-back-to-exit and relays red-bubble events to the home view.
 */
public class BackPressPresenter extends TaggedBase implements EventPresenter {

    private HomeView view;
    private Handler handler;

    public BackPressPresenter(HomeView view) {
        this.view = view;
        // The handler is bound to the main looper, so the reset task runs on the UI thread.
        handler = new Handler(((Activity) view.getPresenter()).getMainLooper());
    }

    @Override
    public void refresh() {

        // Release builds show nothing. TEST and STAGING are named; any other non-release server
        // shows the message without a name.
        if (NetConfig.currentServer != NetConfig.Server.RELEASE) {

            StringBuilder str = new StringBuilder();

            str.append("当前处于:");

            switch (NetConfig.currentServer) {
                case TEST:
                    str.append("debug");
                    break;
                case STAGING:
                    str.append("staging");
                    break;
                default:
                    break;
            }
            str.append("环境");

            str.append("\n");
            str.append("v2.1.0 build40");

            view.showToast(str.toString());
        }
    }

    boolean backPressed = false;

    /**
     * The first press arms backPressed for 2000 ms; a second press inside that window finishes.
     * Always returns true, so the press is consumed.
     */
    @Override
    public boolean isRegistered() {
        if (backPressed) {

            //先移除runnable事件，再finish()
            handler.removeCallbacks(resetBackPressedTask);
            ((Activity) view.getPresenter()).finish();
        } else {
            backPressed = true;
            view.showToast("再按一次退出");
            handler.postDelayed(resetBackPressedTask, 2000);
        }
        return true;
    }

    private Runnable resetBackPressedTask = new Runnable() {
        @Override
        public void run() {
            backPressed = false;
        }
    };

    @Override
    public void onEventMainThread(SquareRedBubble event) {
        // Acts only when getPageType() is not 1; otherwise the event is left as is.
        if (view.getPageType() != 1) {
            view.setArticleBubbleVisible(event.isShowRedBubble());
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    @Override
    public void onEventMainThread(RedBubbleHolder event) {
        // Same pattern as above, skipped when getPageType() is 3.
        if (view.getPageType() != 3) {
            view.setMeBubbleVisible(event.isShowRedBubble());
            EventBus.getDefault().removeStickyEvent(event);
        }
    }
}
