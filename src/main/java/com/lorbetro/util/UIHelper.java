package com.lorbetro.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.lorbetro.R;
import com.lorbetro.ui.activity.impl.ImagePreviewActivity;
import com.lorbetro.ui.MyImagePreviewActivity;

public class UIHelper {
    /**
     * Prevents stacking a second wait dialog. Only hideTransprantDialog sets it back to false.
     */
    private static boolean isShow = false;
    private static Dialog mydialog;

    public static void showUserAvatar(Context context, String avatarUrl) {
        if (!StringUtils.isEmpty(avatarUrl)) {
            // A single image, opened at index 0. Empty or null URLs are ignored.
            ImagePreviewActivity.showImagePreview(context, 0,new String[]{avatarUrl});
        }
    }

    public static void showImagePager(Context content, String[] uri, int index) {
        if (uri == null || uri.length == 0) {
            return;
        }
        // An index past the last slot is logged and dropped. For example, three URIs accept
        // indexes 0 to 2.
        if (uri.length - 1 < index) {
            TLog.log(content.getString(R.string.error_show_image));
            return;
        }
        ImagePreviewActivity.showImagePreview(content, index, uri);
    }

    public static void showImage(Context context, String[] imgUrl, int position) {
        if (imgUrl == null || imgUrl.length == 0) {
            return;
        }
        if (imgUrl.length - 1 < position) {
            TLog.log(context.getString(R.string.error_show_image));
            return;
        }
        System.out.println("hello......");
        MyImagePreviewActivity.showImagePreview(context, position, imgUrl);
    }

    /**
     * 正在加载提示框
     */
    public static void showTransprantWaitDialog(Context context) {
        if (!isShow) {
            mydialog = new Dialog(context, R.style.CustomProgressDialog);
            mydialog.setContentView(R.layout.no_number_progress);
            mydialog.setCancelable(true);
            mydialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // The loadingIV background in no_number_progress must be an AnimationDrawable,
                    // or this cast throws.
                    ImageView loadingImageView = (ImageView) mydialog.findViewById(R.id.loadingIV);
                    AnimationDrawable animationDrawable = (AnimationDrawable) loadingImageView.getBackground();
                    if (animationDrawable != null) {
                        animationDrawable.start();
                    }
                }
            });
            isShow = true;
            mydialog.show();

        }
    }

    public static void hideTransprantDialog() {
        // Does nothing before the first dialog exists. Later calls dismiss the most recent dialog
        // again.
        if (mydialog != null) {
            isShow = false;
            mydialog.dismiss();
        }
    }
}
