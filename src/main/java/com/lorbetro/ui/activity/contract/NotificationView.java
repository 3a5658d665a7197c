/*
 * View contract for NotificationActivity with a loading method and boolean setters for push, a
 * switch, vibrate and sound.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.NotificationActivity;

public interface NotificationView extends BaseView<NotificationActivity> {
    void showLoading5();

    void setPushEnabled(boolean on);

    void setSwitchOn(boolean on);

    void setVibrateEnabled(boolean on);

    void setSoundEnabled(boolean on);
}
