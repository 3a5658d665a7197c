/*
 * Bottom sheet of share buttons that sends one ShareItem to Weibo, WeChat, WeChat Moments, QQ,
 * QZone or email through OnekeyShare. setContent must come before any tap, because both share
 * paths read content. onClick picks the path by view id and dismisses the dialog right away. The
 * Weibo path first downloads the image to a file and opens the share sheet later from
 * WeiboImageReadyAction. The other platforms pass the image URL directly.
 */
package com.lorbetro.ui.widget.dialog;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.email.Email;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.util.StringUtil;
import com.lorbetro.model.beans.e.ShareItem;
import com.lorbetro.sdk.onekeyshare.OnekeyShare;
import com.lorbetro.ui.activity.impl.LorbetroBaseActivity;
import com.lorbetro.util.FrescoImageHelper;

import java.io.File;
import java.util.HashMap;

import rx.functions.Action1;

public class ShareDialog extends BottomSheetDialog {
    /**
     * Used for the loading indicator and the error toast on the Weibo path.
     */
    LorbetroBaseActivity activity;
    /**
     * Set by setContent, and must be set before any share button is tapped.
     */
    private ShareItem content;
    /**
     * Optional receiver of share results, read when each result arrives; while it is null, results
     * are dropped.
     */
    PlatformActionListener platformListener;

    /**
     * Takes an LorbetroBaseActivity rather than any Context, because the Weibo path shows its loading
     * indicator and WeiboImageReadyAction uses its toast and hideLoading.
     */
    public ShareDialog(@NonNull LorbetroBaseActivity context) {
        super(context);
        activity = context;
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        setCancelable(true);
    }

    /**
     * The Weibo share uses a local image file instead of an image URL. Its text joins the title
     * and the web path, and the share sheet opens only when WeiboImageReadyAction receives the file.
     */
    private void shareToWeibo() {
        final OnekeyShare builder = new OnekeyShare();
        builder.disableSSOWhenAuthorize();
        builder.setPlatform(SinaWeibo.NAME);
        // Weibo ignores the details text: its message is the title, a mention and the web path.
        builder.setText(content.getTitle() + " @示例平台 " + content.getWebPath());
        // The loading indicator stays up until WeiboImageReadyAction is called with the downloaded file.
        activity.showLoading();
        // The builder is handed to the callback, which sets the local image path and shows the
        // sheet; nothing is shown from here.
        FrescoImageHelper.shareImage(content.getImgUrl(), getContext(), new WeiboImageReadyAction(this, builder));
    }

    private void shareToPlatform(String platformName) {
        // ShareSDK is initialized on every share, before the builder is used.
        ShareSDK.initSDK(getContext());
        final OnekeyShare builder = new OnekeyShare();
        builder.disableSSOWhenAuthorize();
        builder.setPlatform(platformName);
        // An empty image URL is left unset, so the share goes out without an image.
        if (!StringUtil.isEmpty(content.getImgUrl()))
            builder.setImageUrl(content.getImgUrl());
        // Each platform takes its link in a different field. WeChat, Moments and email use setUrl,
        // QQ uses setTitleUrl, and QZone sets both the title URL and the site URL, plus the app
        // name as its site. A name that matches none of these gets only the image.
        if (platformName.equals(Wechat.NAME)) {
            builder.setUrl(content.getWebPath());
            builder.setTitle(content.getTitle());
            builder.setText(content.getDetails());
        }
        if (platformName.equals(WechatMoments.NAME)) {
            builder.setUrl(content.getWebPath());
            builder.setText(content.getDetails());
            builder.setTitle(content.getTitle());
        }
        if (platformName.equals(QQ.NAME)) {
            builder.setText(content.getDetails());
            builder.setTitle(content.getTitle());
            builder.setTitleUrl(content.getWebPath());
        }
        if (platformName.equals(QZone.NAME)) {
            builder.setText(content.getDetails());
            builder.setSiteUrl(content.getWebPath());
            builder.setTitle(content.getTitle());
            builder.setTitleUrl(content.getWebPath());
            builder.setSite(getContext().getResources().getString(R.string.app_name));
        }
        if (platformName.equals(Email.NAME)) {
            builder.setUrl(content.getWebPath());
            builder.setTitle(content.getTitle());
            builder.setText(content.getDetails());
        }
        // Share results go through ShareResultRelay, which forwards them to platformListener only
        // when it is set.
        builder.setCallback(new ShareResultRelay(this));
        // show opens the share sheet; onClick dismisses the dialog itself right after this
        // returns.
        builder.show(getContext());
    }

    /**
     * The passed item is changed in place, so the caller also sees the cleaned details. Details
     * that StringUtil.isEmpty reports as empty become "". Details of 200 characters are cut to the
     * first 140, counted in UTF-16 units.
     */
    public void setContent(ShareItem content) {
        this.content = content;
        if (StringUtil.isEmpty(content.getDetails()))
            content.setDetails("");
        // share text is limited to 140 characters
        if (content.getDetails().length() > 140)
            content.setDetails(content.getDetails().substring(0, 140));

    }

    @OnClick({R.id.share_weibo, R.id.share_wechat, R.id.share_wechat_timeline, R.id.share_qq, R.id.share_qzone, R.id.share_email})
    public void onClick(View v) {
        // Each of the six bound ids has a case. dismiss runs even on the Weibo path, whose share
        // sheet opens later from the image callback, so that callback works on a dismissed dialog
        // through the activity and the dialog's context.
        switch (v.getId()) {
            case R.id.share_weibo:
                shareToWeibo();
                break;
            case R.id.share_wechat:
                shareToPlatform(Wechat.NAME);
                break;
            case R.id.share_wechat_timeline:
                shareToPlatform(WechatMoments.NAME);
                break;
            case R.id.share_qq:
                shareToPlatform(QQ.NAME);
                break;
            case R.id.share_qzone:
                shareToPlatform(QZone.NAME);
                break;
            case R.id.share_email:
                shareToPlatform(Email.NAME);
                break;
        }
        dismiss();
    }

    /**
     * Receives the downloaded image file for the Weibo share and holds the prepared builder until
     * the file arrives.
     */
    static class WeiboImageReadyAction implements Action1<File> {
        final ShareDialog dialog;

        final OnekeyShare builder;

        WeiboImageReadyAction(ShareDialog dialog, OnekeyShare builder) {
            this.dialog = dialog;
            this.builder = builder;
        }

        @Override
        public void call(File file) {
            // A null file means the download failed. The loading indicator is hidden, a
            // network-error toast is shown, and no share sheet opens.
            if (file == null) {
                this.dialog.activity.hideLoading();
                this.dialog.activity.showToast(this.dialog.activity.getResources().getString(R.string.erro_network));
            } else {
                this.dialog.activity.hideLoading();
                String imagePath = file.getPath();
                this.builder.setImagePath(imagePath);
                this.builder.show(this.dialog.getContext());
                LogUtil.debug("path" + imagePath);
            }
        }
    }

    /**
     * Reads platformListener when each result arrives, not when the share starts, so a listener
     * assigned after show still receives cancel, complete and error.
     */
    static class ShareResultRelay implements PlatformActionListener {
        final ShareDialog dialog;

        ShareResultRelay(ShareDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onCancel(Platform platform, int action) {
            if (this.dialog.platformListener != null) this.dialog.platformListener.onCancel(platform, action);
        }

        @Override
        public void onComplete(Platform platform, int action,
                HashMap<String, Object> result) {
            if (this.dialog.platformListener != null) this.dialog.platformListener.onComplete(platform, action, result);
        }

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            if (this.dialog.platformListener != null) this.dialog.platformListener.onError(platform, action, t);
        }
    }
}
