/*
 * Looks up BaseArticleActivity's bottom-bar views by id and stores them in the activity's fields.
 * It also attaches click listeners for back and comment that call the activity's onClick. The
 * parent binding runs first both in the constructor and in unbind. unbind then clears every field
 * and listener this class set.
 */
package com.lorbetro.ui.activity.impl.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.activity.impl.LorbetroBaseActivity_ViewBinding;

public class BaseArticleActivity_ViewBinding<T extends BaseArticleActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Holds the view found for btn_go_back so that unbind can remove its listener.
   */
  private View favView;
  /**
   * Holds the tv_action_comment view for the same reason.
   */
  private View commentView;

  public BaseArticleActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredViewAsType throws if an id is missing or has another type, so the layout must
    // contain all seven views. The quoted text names the field in that error.
    target.iv_fav = finder.findRequiredViewAsType(source, R.id.iv_fav, "field 'iv_fav'", ImageView.class);
    target.iv_like = finder.findRequiredViewAsType(source, R.id.iv_like, "field 'iv_like'", ImageView.class);
    target.readDetailBottomFavTv = finder.findRequiredViewAsType(source, R.id.read_detail_bottom_fav_tv, "field 'readDetailBottomFavTv'", TextView.class);
    target.likeCountTv = finder.findRequiredViewAsType(source, R.id.tv_like_count, "field 'likeCountTv'", TextView.class);
    target.commentCountTv = finder.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'commentCountTv'", TextView.class);
    target.llReadDetailBottomFav = finder.findRequiredViewAsType(source, R.id.ll_read_detail_bottom_fav, "field 'llReadDetailBottomFav'", LinearLayout.class);
    target.llReadDetailBottomLike = finder.findRequiredViewAsType(source, R.id.ll_read_detail_bottom_like, "field 'llReadDetailBottomLike'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_go_back, "method 'onClick'");
    favView = view;
    // The debounced listener forwards to target.onClick, which dispatches to a subclass override
    // such as NewsDetailActivity.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_action_comment, "method 'onClick'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind(), so these fields can still be cleared
    // after the parent's own cleanup.
    T target = this.target;
    super.unbind();

    target.iv_fav = null;
    target.iv_like = null;
    target.readDetailBottomFavTv = null;
    target.likeCountTv = null;
    target.commentCountTv = null;
    target.llReadDetailBottomFav = null;
    target.llReadDetailBottomLike = null;

    favView.setOnClickListener(null);
    favView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
