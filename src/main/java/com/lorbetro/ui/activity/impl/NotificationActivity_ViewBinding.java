/*
 * Binds NotificationActivity's list, empty overlay and refresh layout, and routes the ibBarBack
 * and tvRight clicks to its onClick. Each lookup is required, so a missing id or a view of the
 * wrong type fails with the quoted name in the error. The superclass binding runs first for the
 * base activity's views. unbind clears the fields and detaches both listeners.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class NotificationActivity_ViewBinding<T extends NotificationActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Holds the ibBarBack view, so unbind can detach its listener.
   */
  private View backView;

  /**
   * Holds the tvRight view, for the same reason.
   */
  private View rightView;

  public NotificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.rcvNotificationList = finder.findRequiredViewAsType(source, R.id.rcvNotificationList, "field 'rcvNotificationList'", RecyclerView.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.swipeRefreshNotificationList = finder.findRequiredViewAsType(source, R.id.swipeRefreshNotificationList, "field 'swipeRefreshNotificationList'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.ibBarBack, "method 'onClick'");
    backView = view;
    // Debounced, so a quick second tap is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tvRight, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind() {
    // target is copied before super.unbind() so it stays usable for clearing fields afterwards.
    NotificationActivity target = this.target;
    super.unbind();

    target.rcvNotificationList = null;
    target.emptyLayout = null;
    target.swipeRefreshNotificationList = null;

    // Detaching the listeners drops their references to target.
    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
