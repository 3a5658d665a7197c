/*
 * Extends the article-bar binding with NewsDetailActivity's content views and its share and more
 * buttons. The parent constructor first binds the bar and the back and comment clicks. This
 * constructor then finds ten required views and two click targets, and every click is forwarded to
 * target.onClick. unbind mirrors this order: parent cleanup first, then the fields and listeners
 * set here are cleared.
 */
package com.lorbetro.ui.activity.impl.article;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class NewsDetailActivity_ViewBinding<T extends NewsDetailActivity> extends BaseArticleActivity_ViewBinding<T> {
  private View shareView;
  private View moreView;

  public NewsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Each lookup throws if its id is absent or has another type, and the quoted text names the
    // field in that error.
    target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.detail_link_iv_header, "field 'ivHeadImg'", SimpleDraweeView.class);
    target.newsTitleTv = finder.findRequiredViewAsType(source, R.id.detail_link_title_tv, "field 'newsTitleTv'", TextView.class);
    target.newsSubtitleTv = finder.findRequiredViewAsType(source, R.id.detail_link_news_tv, "field 'newsSubtitleTv'", TextView.class);
    target.authorTv = finder.findRequiredViewAsType(source, R.id.detail_link_original_tv, "field 'authorTv'", TextView.class);
    target.newsLeadWebView = finder.findRequiredViewAsType(source, R.id.detail_news_wv, "field 'newsLeadWebView'", WebView.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.content, "field 'emptyLayout'", EmptyLayout.class);
    target.relateNewsImgIv = finder.findRequiredViewAsType(source, R.id.known_to_iv, "field 'relateNewsImgIv'", SimpleDraweeView.class);
    target.realteNewsTitleTv = finder.findRequiredViewAsType(source, R.id.tv_realte_news_title, "field 'realteNewsTitleTv'", TextView.class);
    target.relateNewsTimeTv = finder.findRequiredViewAsType(source, R.id.tv_realte_news_time, "field 'relateNewsTimeTv'", TextView.class);
    target.relateNewsTagTv = finder.findRequiredViewAsType(source, R.id.known_to_what_tv, "field 'relateNewsTagTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.detail_link_share_tv, "method 'onClick'");
    shareView = view;
    // Share and more both go through onClick, which checks that the article has loaded before
    // acting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken before super.unbind(), so these fields can still be nulled afterwards.
    T target = this.target;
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

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    shareView.setOnClickListener(null);
    shareView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
