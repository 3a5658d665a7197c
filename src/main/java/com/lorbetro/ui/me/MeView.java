/*
 * Declares the screen side of the me tab: a presenter holding a MeView pushes the avatar, the
 * inventory, collect and like counts, logged-in or logged-out state, user info, notification and
 * feedback badges and an update prompt onto it.
 */
package com.lorbetro.ui.me;

import com.lorbetro.model.beans.g.UserInfo2;
import com.lorbetro.model.beans.update.DownloadConfig;

/**
 * What the me-tab presenter calls back on its fragment.
 */
public interface MeView {
    android.app.Activity getHostActivity();

    void showToast(String message);

    void setAvatar(String avatar);

    void clearAvatar(String avatar);

    void setInventoryCount(int count);

    void setCollectCount(int count);

    void setLikeCount(int count);

    void showLoggedInView();

    void showLoggedOutView();

    void showUserInfo(UserInfo2 userInfo);

    void setNotificationCount(int count);

    void setFeedbackCount(int count);

    void showUpdateDialog(DownloadConfig config);
}
