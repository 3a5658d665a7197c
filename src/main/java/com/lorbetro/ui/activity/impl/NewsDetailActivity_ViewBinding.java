/*
 * Binds NewsDetailActivity's ten view fields and wires two click targets to its onClick. Unbind
 * reverses both steps. The superclass binding handles the BaseArticleActivity views first. Each
 * lookup is required, so a missing id or a view of the wrong type fails with the quoted name in
 * the error.
 */
package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> extends BaseArticleActivity_ViewBinding<T> {
  /**
   * Holds the ll_relate_content view, so unbind can remove its listener.
   */
  private View shareIntentView;

  /**
   * Holds the iv_share view, for the same reason.
   */
  private View shareDialogView;

  public NewsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.ivHeadImg, "field 'ivHeadImg'", SimpleDraweeView.class);
    target.newsTitleTv = finder.findRequiredViewAsType(source, R.id.newsTitleTv, "field 'newsTitleTv'", TextView.class);
    target.newsSubtitleTv = finder.findRequiredViewAsType(source, R.id.newsSubtitleTv, "field 'newsSubtitleTv'", TextView.class);
    target.authorTv = finder.findRequiredViewAsType(source, R.id.authorTv, "field 'authorTv'", TextView.class);
    target.newsLeadWebView = finder.findRequiredViewAsType(source, R.id.newsLeadWebView, "field 'newsLeadWebView'", WebView.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.layout_empty, "field 'emptyLayout'", EmptyLayout.class);
    target.relateNewsImgIv = finder.findRequiredViewAsType(source, R.id.relateNewsImgIv, "field 'relateNewsImgIv'", SimpleDraweeView.class);
    target.realteNewsTitleTv = finder.findRequiredViewAsType(source, R.id.realteNewsTitleTv, "field 'realteNewsTitleTv'", TextView.class);
    target.relateNewsTimeTv = finder.findRequiredViewAsType(source, R.id.relateNewsTimeTv, "field 'relateNewsTimeTv'", TextView.class);
    target.relateNewsTagTv = finder.findRequiredViewAsType(source, R.id.relateNewsTagTv, "field 'relateNewsTagTv'", TextView.class);
    // Both click targets share the single onClick method, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_relate_content, "method 'onClick'");
    shareIntentView = view;
    // DebouncingOnClickListener drops a rapid repeat click before it reaches onClick, so a double
    // tap does not start the share intent twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    shareDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind() {
    // target is kept in a local before super.unbind(), so the fields can still be cleared after
    // the superclass drops its reference.
    NewsDetailActivity target = this.target;
    super.unbind();

    target.ivHeadImg = null;
    target.newsTitleTv = null;
    target.newsSubtitleTv = null;
    target.authorTv = null;
    target.newsLeadWebView = null;
    target.emptyLayout = null;
    target.relateNewsImgIv = null;
    target.realteNewsTitleTv = null;
    target.relateNewsTimeTv = null;
    target.relateNewsTagTv = null;

    // Removing the listeners releases the anonymous classes that hold target, so the views no
    // longer keep the activity reachable.
    shareIntentView.setOnClickListener(null);
    shareIntentView = null;
    shareDialogView.setOnClickListener(null);
    shareDialogView = null;
  }
}
