package com.lorbetro.ui.widget.dialog;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Relays ShareSDK results to the dialog's platformListener. The field is read at callback time, so
 * a listener set after the share started still gets the result.
 */
class ShareDialog$2 implements PlatformActionListener {
  final ShareDialog eta;

  ShareDialog$2(ShareDialog eta) {
    this.eta = eta;
  }

  @Override
  public void onCancel(Platform contentUri, int permissions) {
    if (this.eta.platformListener != null) this.eta.platformListener.onCancel(contentUri, permissions);
  }

  @Override
  public void onComplete(Platform contentUri, int permissions,
      HashMap<String, Object> a) {
    if (this.eta.platformListener != null) this.eta.platformListener.onComplete(contentUri, permissions, a);
  }

  @Override
  public void onError(Platform contentUri, int permissions, Throwable t) {
    if (this.eta.platformListener != null) this.eta.platformListener.onError(contentUri, permissions, t);
  }
}
