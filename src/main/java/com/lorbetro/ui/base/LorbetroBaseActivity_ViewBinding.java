/*
 * Binds LorbetroBaseActivity's title-bar views. Each id is looked up with findOptionalView, so an
 * id missing from the layout does not make binding fail. Each found clickable view gets a
 * debouncing listener that forwards to target.onClick, and the view is kept in a private field so
 * unbind can detach it. unbind nulls the activity's fields, removes the listeners and then clears
 * target, so a second call throws.
 */
package com.lorbetro.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class LorbetroBaseActivity_ViewBinding<T extends LorbetroBaseActivity> implements Unbinder {
  protected T target;
  
  /**
   * These fields are used only by unbind; each one stays null when its view was not in the layout.
   */
  private View backView;
  private View titleView;
  private View shareView;
  private View addView;
  private View rightView;
  
  public LorbetroBaseActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    
    View view;
    view = finder.findOptionalView(source,R.id.iv_back);
    target.ivBack = finder.castView(view,R.id.iv_back,"field 'ivBack'",ImageView.class);
    // A listener is attached only when the view exists, which matches the @Optional marking on the
    // activity's onClick.
    if(view != null) {
      backView = view;
      // DebouncingOnClickListener drops a click that comes too soon after the previous one, so
      // rapid double taps reach onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source,R.id.tv_title);
    target.tvTitle = finder.castView(view,R.id.tv_title,"field 'tvTitle'",TextView.class);
    if(view != null) {
      titleView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source,R.id.iv_share);
    target.ivShare = finder.castView(view,R.id.iv_share,"field 'ivShare'",ImageView.class);
    if(view != null) {
      shareView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source,R.id.iv_add);
    target.ivAdd = finder.castView(view,R.id.iv_add,"field 'ivAdd'",ImageView.class);
    if(view != null) {
      addView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    view = finder.findOptionalView(source,R.id.tv_right);
    target.tvRight = finder.castView(view,R.id.tv_right,"field 'tvRight'",TextView.class);
    if(view != null) {
      rightView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
    // vRedBubble gets no listener, so it has no private field and unbind only nulls it.
    target.vRedBubble = finder.findOptionalView(source,R.id.v_redBubble);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivShare = null;
    target.ivAdd = null;
    target.tvRight = null;
    target.vRedBubble = null;
    
    // The anonymous listeners hold a reference to target, so they are removed so that the views no
    // longer reach the activity after unbind.
    if(backView != null) {
      backView.setOnClickListener(null);
      backView = null;
    }
    if(titleView != null) {
      titleView.setOnClickListener(null);
      titleView = null;
    }
    if(shareView != null) {
      shareView.setOnClickListener(null);
      shareView = null;
    }
    if(addView != null) {
      addView.setOnClickListener(null);
      addView = null;
    }
    if(rightView != null) {
      rightView.setOnClickListener(null);
      rightView = null;
    }
    this.target = null;
  }
}
