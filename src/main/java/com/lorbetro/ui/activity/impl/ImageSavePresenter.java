package com.lorbetro.ui.activity.impl;

import android.Manifest;
import android.content.Context;
import android.net.Uri;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.ConnectivityUtils;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.net.DefaultSubscriber;
import com.lorbetro.ui.activity.contract.ImagePreviewView;
import com.lorbetro.ui.activity.contract.TextInputView;
import com.lorbetro.util.FrescoImageHelper;
import com.lorbetro.util.ImageSaveCallback;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * Copies or saves the image currently shown in the preview.
 */
public class ImageSavePresenter implements TextInputView{

    ImagePreviewView view;

    public ImageSavePresenter(ImagePreviewView view) {
        this.view = view;

    }

    @Override
    public void refresh() {
        // With a null URL, nothing is copied and no message is shown.
        String url = view.getImageUrl();
        if (url != null) {
            ConnectivityUtils.copyToClipboard(url, view.getPresenter());
            view.showToastById(R.string.image_copy);
        }
    }

    @Override
    public void showText(final String url) {
        // A null URL fails fast, before any permission prompt.
        if (url==null){
            view.showToastById(R.string.error_save_image);
            return;
        }
        // 先申请存储读写权限，再保存图片
        RxPermissions.getInstance(view.getPresenter())
                .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean grand) {
                        // RxPermissions emits a single true only when both storage permissions are
                        // granted.
                        if (grand) {
                            Uri uri = Uri.parse(url);
                            // The file name is the URL's last path segment, without any query. For
                            // example, ".../a/photo.jpg?x=1" gives "photo.jpg". It is saved under
                            // "Images".
                            String fileName = uri.getLastPathSegment();
                            FrescoImageHelper.loadImage(url, (Context) view.getPresenter(), "Images", fileName,
                                    new ImageSaveCallback() {
                                        @Override
                                        public void onFailure() {
                                        }

                                        @Override
                                        public void onSuccess(String path) {

                                            LogUtil.debug("path="+path);

                                            // Requires the view to be hosted by an
                                            // ImagePreviewActivity; otherwise the cast throws.
                                            view.showToast(((ImagePreviewActivity) view.getPresenter()).getResources().getString(R.string.save_image_path)+path);

                                        }
                                    });
                        }else {
                            view.showToast(((ImagePreviewActivity) view.getPresenter()).getResources().getString(R.string.storage_limit));
                        }
                    }
                });
    }
}
