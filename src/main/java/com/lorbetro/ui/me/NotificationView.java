/*
 * The presenter casts getHost to a Context and drives the list rows, empty layout, title action
 * and spinner through these calls.
 */
package com.lorbetro.ui.me;

/**
 * What the notification presenter calls back on its screen.
 */
public interface NotificationView {
    Object getHost();

    void showRedBubble(boolean show);

    void refreshItem(int pos);

    void refreshList();

    void showEmptyLayout(boolean visible);

    void setRightVisible(boolean show);

    void showRefresh(boolean refresh);
}
