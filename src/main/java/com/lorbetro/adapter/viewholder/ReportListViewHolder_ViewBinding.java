/*
 * Fills a ReportListViewHolder's image and four text fields from a source view on construction and
 * sets them back to null on unbind, after which the binding can no longer be used.
 */
package com.lorbetro.adapter.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

public class ReportListViewHolder_ViewBinding<T extends ReportListViewHolder> implements Unbinder {
  protected T target;

  public ReportListViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required and typed, so a row missing any of these ids, or holding a view of
    // another class there, fails while the holder is built.
    target.sdvTitleBg = finder.findRequiredViewAsType(source, R.id.sdv_title_bg, "field 'sdvTitleBg'", SimpleDraweeView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_report_title, "field 'tvTitle'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvTime'", TextView.class);
    target.tvCommentCount = finder.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.tvLikeCount = finder.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Only one unbind is allowed; the first sets target to null, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines the holder's getters return null.
    target.sdvTitleBg = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvCommentCount = null;
    target.tvLikeCount = null;

    this.target = null;
  }
}
