/*
 * Binds the detail screen's bottom bar views to the activity after the base binding, and routes
 * back and comment clicks to its onClick. The like and favorite containers are bound only as
 * fields, since their clicks are subscribed in the activity. On unbind it clears the fields and
 * detaches both click listeners.
 */
package com.lorbetro.ui.article;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.TextImageView;

public class BaseArticleActivity_ViewBinding<T extends BaseArticleActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * bottomFavClickView holds the back button view and bottomCommentClickView the comment row; both
   * are kept so unbind can detach their listeners.
   */
  private View bottomFavClickView;
  private View bottomCommentClickView;

  public BaseArticleActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Required lookups fail binding when an id is missing or its view has the wrong type.
    target.iv_collect = finder.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", TextImageView.class);
    target.commentRbtiv = finder.findRequiredViewAsType(source, R.id.rbtiv_read_comment, "field 'commentRbtiv'", TextImageView.class);
    target.zanRbtiv = finder.findRequiredViewAsType(source, R.id.rbtiv_read_zan, "field 'zanRbtiv'", TextImageView.class);
    target.llReadDetailBottomFav = finder.findRequiredViewAsType(source, R.id.ll_fav, "field 'llReadDetailBottomFav'", LinearLayout.class);
    target.llReadDetailBottomLike = finder.findRequiredViewAsType(source, R.id.ll_like, "field 'llReadDetailBottomLike'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    bottomFavClickView = view;
    // Debounced listeners drop clicks in quick succession, so a double tap on back or comment
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_comment, "method 'onClick'");
    bottomCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy of the target is taken before super.unbind(), so its fields can still be
    // cleared afterwards.
    T target = this.target;
    super.unbind();

    target.iv_collect = null;
    target.commentRbtiv = null;
    target.zanRbtiv = null;
    target.llReadDetailBottomFav = null;
    target.llReadDetailBottomLike = null;

    // Clearing the listeners drops their references to the activity.
    bottomFavClickView.setOnClickListener(null);
    bottomFavClickView = null;
    bottomCommentClickView.setOnClickListener(null);
    bottomCommentClickView = null;
  }
}
