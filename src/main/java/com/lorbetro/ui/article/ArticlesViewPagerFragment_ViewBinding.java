/*
 * Binds the fragment's two text tabs and two bubble views after the base pager binding, and routes
 * both tabs' clicks to the fragment's onClick. On unbind it clears those fields and detaches the
 * click listeners.
 */
package com.lorbetro.ui.article;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.BaseViewPagerFragment_ViewBinding;

public class ArticlesViewPagerFragment_ViewBinding<T extends ArticlesViewPagerFragment> extends BaseViewPagerFragment_ViewBinding<T> {
  /**
   * The tab views are kept here so unbind can remove their listeners after the fragment's own
   * fields are cleared.
   */
  private View reportClickListenerView;
  private View newsClickListenerView;

  public ArticlesViewPagerFragment_ViewBinding(final T fragment, Finder finder, Object source) {
    super(fragment, finder, source);

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = finder.findRequiredView(source, R.id.report_tv, "field 'reportTv' and method 'onClick'");
    fragment.reportTv = finder.castView(view, R.id.report_tv, "field 'reportTv'", TextView.class);
    reportClickListenerView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on a
    // tab reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.news_tv, "field 'newsTv' and method 'onClick'");
    fragment.newsTv = finder.castView(view, R.id.news_tv, "field 'newsTv'", TextView.class);
    newsClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onClick(view);
      }
    });
    fragment.redBubbleArticleReport = finder.findRequiredView(source, R.id.red_bubble_article_report, "field 'redBubbleArticleReport'");
    fragment.redBubbleArticleNews = finder.findRequiredView(source, R.id.red_bubble_article_news, "field 'redBubbleArticleNews'");
  }

  @Override
  public void unbind() {
    ArticlesViewPagerFragment target = this.target;
    super.unbind();

    target.reportTv = null;
    target.newsTv = null;
    target.redBubbleArticleReport = null;
    target.redBubbleArticleNews = null;

    // Removing the listeners drops their references to the fragment.
    reportClickListenerView.setOnClickListener(null);
    reportClickListenerView = null;
    newsClickListenerView.setOnClickListener(null);
    newsClickListenerView = null;
  }
}
