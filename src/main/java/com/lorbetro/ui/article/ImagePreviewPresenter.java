/*
 * Backs the image preview's share and save actions. It reads the current URL and host activity
 * through ImageUrlProvider, so attachView must run before either action, and after detachView
 * neither works. Sharing opens a ShareDialog. Saving asks for storage permissions through
 * RxPermissions, then hands the download to FrescoImageHelper and reports the outcome with toasts.
 */
package com.lorbetro.ui.article;

import android.Manifest;
import android.content.Context;
import android.net.Uri;

import com.lorbetro.R;
import com.lorbetro.model.beans.share.ShareInfo;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.util.FrescoImageHelper;
import com.lorbetro.util.ImageSaveCallback;
import com.lorbetro.widget.dialog.ShareDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import javax.inject.Inject;

/**
 * The image preview's menu: shares the image shown, or saves an image under "Images" once the
 * storage permissions are granted.
 */
public class ImagePreviewPresenter {
    private ImageUrlProvider view;

    @Inject
    public ImagePreviewPresenter() {
    }

    public void attachView(ImageUrlProvider view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void shareImage() {
        String url = view.getCurrentImageUrl();
        // With no current image there is nothing to share, so the dialog is skipped silently.
        if (url == null) {
            return;
        }
        ShareDialog dialog = new ShareDialog((LorbetroBaseActivity) view.getSelfObject());
        // The URL fills both the image and link slots of the share info; title and summary stay
        // empty.
        dialog.setShareInfo(new ShareInfo(url, "", url, ""));
        dialog.show();
    }

    public void saveImage(final String url) {
        // The activity is fetched before the null check because the error toast needs it.
        final LorbetroBaseActivity activity = (LorbetroBaseActivity) view.getSelfObject();
        if (url == null) {
            activity.showToastById(R.string.error_save_image);
            return;
        }
        // Both read and write storage permissions are requested together; the subscriber gets one
        // boolean that is true only when all are granted.
        RxPermissions.getInstance(activity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean granted) {
                        if (!granted) {
                            activity.showToast(activity.getString(R.string.storage_limit));
                            return;
                        }
                        // The file name is the URL's last path segment, so a path ending in
                        // /pics/a1.jpg saves as a1.jpg. The callback reports the saved path or a
                        // failure toast.
                        FrescoImageHelper.loadImage(url, (Context) activity, "Images", Uri.parse(url).getLastPathSegment(),
                                new ImageSaveCallback() {
                                    @Override
                                    public void onFailure() {
                                        activity.showToastById(R.string.error_save_image);
                                    }

                                    @Override
                                    public void onSuccess(String path) {
                                        activity.showToast(activity.getString(R.string.save_image_path) + path);
                                    }
                                });
                    }
                });
    }
}
