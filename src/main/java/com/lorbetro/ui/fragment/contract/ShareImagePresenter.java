/*
 * Presenter contract for sharing an image: prepare, save a Bitmap under a file name, show or
 * dismiss the share dialog, and handle UnreadBadge events.
 */
package com.lorbetro.ui.fragment.contract;

import android.graphics.Bitmap;

import com.lorbetro.model.beans.c.UnreadBadge;

public interface ShareImagePresenter {

    void prepareShare();

    void saveImage(String filename, Bitmap bitmap);

    void showShareDialog();

    void dismissShareDialog();

    void onEvent(UnreadBadge unreadBadge);
}
