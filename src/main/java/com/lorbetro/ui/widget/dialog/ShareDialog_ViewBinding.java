/*
 * Wires a ShareDialog's six share buttons to its onClick(View), with one debounced listener class
 * per button, and detaches them in unbind. Every listener forwards the clicked view unchanged, so
 * ShareDialog.onClick chooses the platform by view id alone. The views are kept in fields only so
 * unbind can reach them. unbind clears the listeners and fields and then the target, and a second
 * call throws.
 */
package com.lorbetro.ui.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  private View viewShareWeibo;

  private View viewShareWechat;

  private View viewShareWechatTimeline;

  private View viewShareQq;

  private View viewShareQzone;

  private View viewShareEmail;

  public ShareDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Lookups run in this order, and the first missing id throws, leaving the earlier buttons with
    // listeners already attached.
    view = finder.findRequiredView(source, R.id.share_weibo, "method 'onClick'");
    viewShareWeibo = view;
    view.setOnClickListener(new ShareWeiboClick(this, target));
    view = finder.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    viewShareWechat = view;
    view.setOnClickListener(new ShareWechatClick(this, target));
    view = finder.findRequiredView(source, R.id.share_wechat_timeline, "method 'onClick'");
    viewShareWechatTimeline = view;
    view.setOnClickListener(new ShareWechatTimelineClick(this, target));
    view = finder.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    viewShareQq = view;
    view.setOnClickListener(new ShareQqClick(this, target));
    view = finder.findRequiredView(source, R.id.share_qzone, "method 'onClick'");
    viewShareQzone = view;
    view.setOnClickListener(new ShareQzoneClick(this, target));
    view = finder.findRequiredView(source, R.id.share_email, "method 'onClick'");
    viewShareEmail = view;
    view.setOnClickListener(new ShareEmailClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a completed unbind, so this check stops the bindings from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Removing each listener drops the view's path to the dialog that the listener holds.
    viewShareWeibo.setOnClickListener(null);
    viewShareWeibo = null;
    viewShareWechat.setOnClickListener(null);
    viewShareWechat = null;
    viewShareWechatTimeline.setOnClickListener(null);
    viewShareWechatTimeline = null;
    viewShareQq.setOnClickListener(null);
    viewShareQq = null;
    viewShareQzone.setOnClickListener(null);
    viewShareQzone = null;
    viewShareEmail.setOnClickListener(null);
    viewShareEmail = null;

    this.target = null;
  }

  /**
   * The debouncing base class drops rapid repeat taps before doClick. The other five listener
   * classes differ only in which button they are attached to.
   */
  static class ShareWeiboClick extends DebouncingOnClickListener {
    final ShareDialog_ViewBinding binding;

    final ShareDialog dialog;

    ShareWeiboClick(ShareDialog_ViewBinding binding, ShareDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      // Passes the view on, so onClick can match R.id.share_weibo.
      dialog.onClick(view);
    }
  }

  static class ShareWechatClick extends DebouncingOnClickListener {
    final ShareDialog_ViewBinding binding;

    final ShareDialog dialog;

    ShareWechatClick(ShareDialog_ViewBinding binding, ShareDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      // Same forwarding as ShareWeiboClick; onClick matches R.id.share_wechat.
      dialog.onClick(view);
    }
  }

  static class ShareWechatTimelineClick extends DebouncingOnClickListener {
    final ShareDialog_ViewBinding binding;

    final ShareDialog dialog;

    ShareWechatTimelineClick(ShareDialog_ViewBinding binding, ShareDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      // onClick matches R.id.share_wechat_timeline and shares to WeChat Moments.
      dialog.onClick(view);
    }
  }

  static class ShareQqClick extends DebouncingOnClickListener {
    final ShareDialog_ViewBinding binding;

    final ShareDialog dialog;

    ShareQqClick(ShareDialog_ViewBinding binding, ShareDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      // onClick matches R.id.share_qq.
      dialog.onClick(view);
    }
  }

  static class ShareQzoneClick extends DebouncingOnClickListener {
    final ShareDialog_ViewBinding binding;

    final ShareDialog dialog;

    ShareQzoneClick(ShareDialog_ViewBinding binding, ShareDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      // onClick matches R.id.share_qzone.
      dialog.onClick(view);
    }
  }

  static class ShareEmailClick extends DebouncingOnClickListener {
    final ShareDialog_ViewBinding binding;

    final ShareDialog dialog;

    ShareEmailClick(ShareDialog_ViewBinding binding, ShareDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
      // onClick matches R.id.share_email.
      dialog.onClick(view);
    }
  }
}
