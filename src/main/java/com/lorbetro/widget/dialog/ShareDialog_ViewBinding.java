/*
 * Attaches click listeners to the six share buttons of a ShareDialog. Each one calls the dialog's
 * single onClick(view), which switches on the view id. ShareDialog binds no fields, so this class
 * only stores the six views, and it does so only so unbind can remove their listeners. unbind
 * detaches every listener, clears the views and drops the target. Calling it a second time throws.
 */
package com.lorbetro.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  /**
   * This and the five View fields below are kept only for unbind; they are never passed to the
   * dialog.
   */
  private View weiboView;

  private View wechatView;

  private View wechatMomentView;

  private View qqView;

  private View qzoneView;

  private View linkView;

  /**
   * Looks up views in order: weibo, wechat, wechat moment, qq, qzone, link.
   * Finder.findRequiredView fails when an id is missing, and listeners set on earlier views stay
   * attached.
   */
  public ShareDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.share_weibo, "method 'onClick'");
    weiboView = view;
    view.setOnClickListener(new ShareWeiboClick(this, target));
    view = finder.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    wechatView = view;
    view.setOnClickListener(new ShareWechatClick(this, target));
    view = finder.findRequiredView(source, R.id.share_wechat_moment, "method 'onClick'");
    wechatMomentView = view;
    view.setOnClickListener(new ShareWechatMomentClick(this, target));
    view = finder.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    qqView = view;
    view.setOnClickListener(new ShareQqClick(this, target));
    view = finder.findRequiredView(source, R.id.share_qzone, "method 'onClick'");
    qzoneView = view;
    view.setOnClickListener(new ShareQzoneClick(this, target));
    view = finder.findRequiredView(source, R.id.share_link, "method 'onClick'");
    linkView = view;
    view.setOnClickListener(new ShareLinkClick(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. There are no target fields to clear, because the
    // dialog binds only click handlers.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    weiboView.setOnClickListener(null);
    weiboView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    wechatMomentView.setOnClickListener(null);
    wechatMomentView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    qzoneView.setOnClickListener(null);
    qzoneView = null;
    linkView.setOnClickListener(null);
    linkView = null;

    this.target = null;
  }

  /**
   * Debounced listener that passes the clicked view to the dialog's onClick, which picks the
   * platform by view id. The five classes below differ only in name.
   */
  static class ShareWeiboClick extends DebouncingOnClickListener {
    ShareWeiboClick(ShareDialog_ViewBinding binding, ShareDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    final ShareDialog_ViewBinding binding;

    final ShareDialog dialog;

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }

  /**
   * Same forwarding as ShareWeiboClick; the id of the clicked view selects WeChat friends.
   */
  static class ShareWechatClick extends DebouncingOnClickListener {
    ShareWechatClick(ShareDialog_ViewBinding binding, ShareDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    final ShareDialog_ViewBinding binding;

    final ShareDialog dialog;

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }

  /**
   * Same forwarding; the id selects WeChat Moments.
   */
  static class ShareWechatMomentClick extends DebouncingOnClickListener {
    ShareWechatMomentClick(ShareDialog_ViewBinding binding, ShareDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    final ShareDialog_ViewBinding binding;

    final ShareDialog dialog;

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }

  /**
   * Same forwarding; the id selects QQ.
   */
  static class ShareQqClick extends DebouncingOnClickListener {
    ShareQqClick(ShareDialog_ViewBinding binding, ShareDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    final ShareDialog_ViewBinding binding;

    final ShareDialog dialog;

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }

  /**
   * Same forwarding; the id selects QQ Zone.
   */
  static class ShareQzoneClick extends DebouncingOnClickListener {
    ShareQzoneClick(ShareDialog_ViewBinding binding, ShareDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    final ShareDialog_ViewBinding binding;

    final ShareDialog dialog;

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }

  /**
   * Same forwarding, but the dialog's switch has no case for share_link, so a click only dismisses
   * the sheet.
   */
  static class ShareLinkClick extends DebouncingOnClickListener {
    ShareLinkClick(ShareDialog_ViewBinding binding, ShareDialog dialog) {
      this.binding = binding;
      this.dialog = dialog;
    }

    final ShareDialog_ViewBinding binding;

    final ShareDialog dialog;

    @Override
    public void doClick(View view) {
      dialog.onClick(view);
    }
  }
}
