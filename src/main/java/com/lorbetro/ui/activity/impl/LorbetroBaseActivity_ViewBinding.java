/*
 * Binds LorbetroBaseActivity's title-bar fields by id lookups in the given source. Every view is
 * treated as optional, so layouts without a title bar still bind. Clickable views are also kept in
 * private fields and given debouncing click listeners that forward to target.onClick, which
 * dispatches to any subclass override. unbind reverses all of this: it clears the target's fields,
 * detaches the listeners and drops the target, so it can succeed only once.
 */
package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

// Generated code from Butter Knife. Do not modify!
public class LorbetroBaseActivity_ViewBinding<T extends LorbetroBaseActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the binding as already released.
   */
  protected T target;

  /**
   * These five fields hold only views that were found and given a listener, so unbind knows which
   * ones to detach.
   */
  private View viewIvBack;

  private View viewTvTitle;

  private View viewIvShare;

  private View viewIvAdd;

  private View viewTvRight;

  public LorbetroBaseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rlTitlebar = finder.findOptionalViewAsType(source, R.id.rl_titlebar, "field 'rlTitlebar'", RelativeLayout.class);
    // findOptionalView returns null when the id is absent from the layout; the view is remembered
    // and given a listener only when it was found.
    view = finder.findOptionalView(source, R.id.iv_back);
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    if (view != null) {
      viewIvBack = view;
      // DebouncingOnClickListener ignores further clicks that arrive in quick succession, then
      // calls doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.tv_title);
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    if (view != null) {
      viewTvTitle = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.iv_share);
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    if (view != null) {
      viewIvShare = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.iv_add);
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    if (view != null) {
      viewIvAdd = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.tv_right);
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    if (view != null) {
      viewTvRight = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClick(v);
        }
      });
    }
    // The red bubble and rlTitlebar are looked up but get no click listener, so unbind only has to
    // null them.
    target.vRedBubble = finder.findOptionalView(source, R.id.v_red_bubble);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlTitlebar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.ivAdd = null;
    target.tvRight = null;
    target.vRedBubble = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the target.
    if (viewIvBack != null) {
      viewIvBack.setOnClickListener(null);
      viewIvBack = null;
    }
    if (viewTvTitle != null) {
      viewTvTitle.setOnClickListener(null);
      viewTvTitle = null;
    }
    if (viewIvShare != null) {
      viewIvShare.setOnClickListener(null);
      viewIvShare = null;
    }
    if (viewIvAdd != null) {
      viewIvAdd.setOnClickListener(null);
      viewIvAdd = null;
    }
    if (viewTvRight != null) {
      viewTvRight.setOnClickListener(null);
      viewTvRight = null;
    }

    this.target = null;
  }
}
