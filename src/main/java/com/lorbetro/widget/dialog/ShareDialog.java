/*
 * Shows a bottom sheet of share buttons and, from a ShareInfo, builds a one-key share request for
 * the chosen platform and opens the share UI. A click maps the button to a platform name, starts
 * shareToPlatform and then dismisses the sheet. The share setup continues in a callback, which may
 * run after an image download finishes. setShareInfo must be called before any click, because
 * shareToPlatform reads shareInfo directly. Results from the share SDK are passed to
 * actionListener whenever it is non-null.
 */
package com.lorbetro.widget.dialog;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.androidlib.util.StringUtils;
import com.lorbetro.model.beans.share.ShareInfo;
import com.lorbetro.net.ResponseCallback;
import com.lorbetro.sdk.onekeyshare.OneKeyShareParams;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.utils.ImageLoader;

import java.io.File;
import java.util.HashMap;

import rx.Subscriber;

public class ShareDialog extends BottomSheetDialog {
  /**
   * Used to show and hide the loading indicator around the image download.
   */
  LorbetroBaseActivity     activity;
  /**
   * Receives share outcomes; when null they are dropped.
   */
  PlatformActionListener actionListener;
  ShareInfo shareInfo;

  public ShareDialog(@NonNull LorbetroBaseActivity activity) {
    super(activity);
    this.activity = activity;
    setContentView(R.layout.fragment_share);
    ButterKnife.bind(this);
    setCancelable(true);
  }

  @OnClick({R.id.share_weibo, R.id.share_wechat, R.id.share_wechat_moment,
                      R.id.share_qq, R.id.share_qzone, R.id.share_link}) public void onClick(View view) {
    switch (view.getId()) {
      //分享到新浪微博
      case R.id.share_weibo:
        shareToPlatform(SinaWeibo.NAME);
        break;
      //分享到微信好友
      case R.id.share_wechat:
        shareToPlatform(Wechat.NAME);
        break;
      //分享到微信朋友圈
      case R.id.share_wechat_moment:
        shareToPlatform(WechatMoments.NAME);
        break;
      //分享到QQ
      case R.id.share_qq:
        shareToPlatform(QQ.NAME);
        break;
      //分享到QQ空间
      case R.id.share_qzone:
        shareToPlatform(QZone.NAME);
        break;
      // A tap on share_link lands here and only closes the sheet.
      default:
        break;
    }
    // The sheet closes right after the share starts; the download and share UI carry on after it
    // is gone.
    dismiss();
  }

  /**
   * Normalises details in place on the given object, so the caller's ShareInfo changes too: empty
   * becomes "", and text longer than 140 chars keeps only chars 0 to 139. For example, 200 chars
   * become 140. info itself must be non-null, since its getters are called directly.
   */
  public void setShareInfo(ShareInfo info) {
    this.shareInfo = info;
    if (StringUtils.isEmpty(info.getDetails())){
      info.setDetails("");
    }
    if (info.getDetails().length()>140){
      info.setDetails(info.getDetails().substring(0,140));
    }
  }

  /**
   * Shows loading before the download; the callback's onNext and onError paths hide it again
   * through shareFile.
   */
  private void downloadImage(Subscriber<File> subscriber) {
    activity.showLoading();
    ImageLoader.download(shareInfo.getImgUrl(), getContext(), subscriber);
  }

  /**
   * Each call builds a new OneKeyShareParams, so nothing carries over from an earlier share.
   */
  private void shareToPlatform(final String platformName) {
    ShareSDK.initSDK(getContext());
    final OneKeyShareParams oneKeyShare = new OneKeyShareParams();
    oneKeyShare.init();
    oneKeyShare.setPlatform(platformName);
    // The share sheet is built only inside the callback. With an image URL it opens after the image
    // download ends, whether it succeeded or failed; without one it opens at once.
    final ResponseCallback<File> callback = new ResponseCallback<File>() {

        @Override
        public void onNext(File file) {
          shareFile(file);
        }

        @Override
        public void onError(Throwable e) {
          // Falls back to sharing with no local file, so a failed download still opens the share
          // sheet with the remote logo image.
          super.onError(e);
          activity.hideLoading();
          shareFile(null);
        }

        public void shareFile(File file) {
          activity.hideLoading();
          // file is null when the download failed or there is no image URL.
          if (file == null) {
            oneKeyShare.setImageUrl("https://images.example/app_logo.png");
          } else {
            String path = file.getPath();
            oneKeyShare.setImagePath(path);
            Logger2.log("path" + path);
          }

          //如果分享到微博
          if (platformName.equals(SinaWeibo.NAME)) {
            // Uses the dedicated Weibo text when present; otherwise it joins the parts, e.g. title
            // "T" and web path "P" give "T @示例网 P".
            String weiboDetails = shareInfo.getWeiboDetails();
            if (weiboDetails == null) {
              weiboDetails = shareInfo.getTitle() + " @示例网 " + shareInfo.getWebPath();
            }
            oneKeyShare.setText(weiboDetails);
          }
          //如果分享到微信好友或朋友圈
          if (platformName.equals(Wechat.NAME)) {
            oneKeyShare.setUrl(shareInfo.getWebPath());
            oneKeyShare.setTitle(shareInfo.getTitle());
            oneKeyShare.setText(shareInfo.getDetails());
          }
          if (platformName.equals(WechatMoments.NAME)) {
            oneKeyShare.setUrl(shareInfo.getWebPath());
            oneKeyShare.setText(shareInfo.getDetails());
            oneKeyShare.setTitle(shareInfo.getTitle());
          }
          //如果分享到QQ
          if (platformName.equals(QQ.NAME)) {
            oneKeyShare.setText(shareInfo.getDetails());
            oneKeyShare.setTitle(shareInfo.getTitle());
            oneKeyShare.setSiteUrl(shareInfo.getWebPath());
          }
          //如果分享到QQ空间
          if (platformName.equals(QZone.NAME)) {
            oneKeyShare.setText(shareInfo.getDetails());
            oneKeyShare.setTitleUrl(shareInfo.getWebPath()); // 标题的超链接
            oneKeyShare.setTitle(shareInfo.getTitle());
            oneKeyShare.setSiteUrl(shareInfo.getWebPath());
            oneKeyShare.setSite(getContext().getResources().getString(R.string.share));
          }
          // The wrapper reads actionListener when each event arrives, so a listener set after the
          // share started still gets the result.
          oneKeyShare.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
              if (actionListener!= null){
                actionListener.onComplete(platform,i,hashMap);
              }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
              if (actionListener!= null){
                actionListener.onError(platform,i,throwable);
              }
            }

            @Override
            public void onCancel(Platform platform, int i) {
              if (actionListener!= null){
                actionListener.onCancel(platform,i);
              }
            }
          });
          oneKeyShare.show(getContext());
        }
      };
    // With an image URL the share waits for the download. Without one, onNext(null) runs at once
    // on this thread and the share opens with the remote logo.
    if (!StringUtils.isEmpty(shareInfo.getImgUrl())) {
      downloadImage(callback);
    } else {
      callback.onNext(null);
    }
  }
}
