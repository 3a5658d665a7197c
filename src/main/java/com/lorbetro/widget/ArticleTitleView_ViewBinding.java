/*
 * Assigns the title view's image and text fields from the source. On unbind it clears them and
 * drops the target. A second unbind() finds the target already null and throws
 * IllegalStateException, so each binding can be released only once.
 */
package com.lorbetro.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

public class ArticleTitleView_ViewBinding<T extends ArticleTitleView> implements Unbinder {
  protected T target;

  public ArticleTitleView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivArticleImage = finder.findRequiredViewAsType(source, R.id.iv_article_image, "field 'ivArticleImage'", SimpleDraweeView.class);
    target.tvArticleTitle = finder.findRequiredViewAsType(source, R.id.tv_article_title, "field 'tvArticleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivArticleImage = null;
    target.tvArticleTitle = null;

    this.target = null;
  }
}
