/*
 * Extends the base binding: super binds the strip and the pager, then this class binds the two
 * label TextViews and the two red-dot views. It sends the labels' clicks to the fragment's onClick
 * through debounced listeners. The label views are kept in fields so that unbind can remove their
 * listeners.
 */
package com.lorbetro.ui.fragment.impl;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.fragment.BaseViewPagerFragment_ViewBinding;

public class ArticlesViewPagerFragment_ViewBinding<T extends ArticlesViewPagerFragment> extends BaseViewPagerFragment_ViewBinding<T> {
  private View reportView;

  private View newsView;

  @UiThread
  public ArticlesViewPagerFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The view is assigned inside the call so the same instance is kept in reportView and gets the
    // click listener.
    target.reportTv = finder.castView(view = finder.findRequiredView(source, R.id.tv_report, "field 'reportTv' and method 'onClick'"), R.id.tv_report, "field 'reportTv'", TextView.class);
    reportView = view;
    // Both labels share one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.newsTv = finder.castView(view = finder.findRequiredView(source, R.id.tv_news, "field 'newsTv' and method 'onClick'"), R.id.tv_news, "field 'newsTv'", TextView.class);
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.redBubbleArticleReport = finder.findRequiredView(source, R.id.redBubble_article_report, "field 'redBubbleArticleReport'");
    target.redBubbleArticleNews = finder.findRequiredView(source, R.id.redBubble_article_news, "field 'redBubbleArticleNews'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is read into a local before super.unbind sets the field to null; super also
    // throws on a second call, so the clearing below runs once.
    super.unbind();

    target.reportTv = null;
    target.newsTv = null;
    target.redBubbleArticleReport = null;
    target.redBubbleArticleNews = null;

    // Removing the listener means the label no longer refers to the fragment after unbind.
    reportView.setOnClickListener(null);
    reportView = null;

    newsView.setOnClickListener(null);
    newsView = null;

  }
}
