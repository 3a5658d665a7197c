package com.lorbetro.ui.widget.dialog;

import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.sdk.onekeyshare.OnekeyShare;

import java.io.File;

import rx.functions.Action1;

/**
 * Receives the downloaded image file for the Weibo share, sets its path on the prepared builder
 * and opens the share sheet.
 */
class ShareDialog$1 implements Action1<File> {
  final ShareDialog eta;

  final OnekeyShare allExternalUrl;

  ShareDialog$1(ShareDialog eta, OnekeyShare allExternalUrl) {
    this.eta = eta;
    this.allExternalUrl = allExternalUrl;
  }

  @Override
  public void call(File path) {
    // A null file is reported as a network error, and the share sheet is not opened.
    if (path == null) {
      this.eta.activity.hideLoading();
      this.eta.activity.showToast(this.eta.activity.getResources().getString(R.string.erro_network));
    } else {
      this.eta.activity.hideLoading();
      String conversationid = path.getPath();
      this.allExternalUrl.setImagePath(conversationid);
      this.allExternalUrl.show(this.eta.getContext());
      LogUtil.debug("path" + conversationid);
    }
  }
}
