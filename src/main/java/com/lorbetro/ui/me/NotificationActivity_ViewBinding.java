/*
 * Extends the base activity binding to fill NotificationActivity's list, empty layout and refresh
 * container fields, and to send clicks on the toolbar back icon and the right action to the
 * activity's onClick. The base binding runs first in both the constructor and unbind, so views
 * bound by the base class are set before these and cleared before these.
 */
package com.lorbetro.ui.me;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.empty.EmptyLayout;

public class NotificationActivity_ViewBinding<T extends NotificationActivity> extends LorbetroBaseActivity_ViewBinding<T> {

  /**
   * Kept only so unbind can remove the listeners, since the activity holds no fields for these two
   * views.
   */
  private View backView;

  private View rightView;

  public NotificationActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.rcvNotificationList = finder.findRequiredViewAsType(source, R.id.rcv_notification_list, "field 'rcvNotificationList'", RecyclerView.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.swipeRefreshNotificationList = finder.findRequiredViewAsType(source, R.id.swipe_refresh_notification_list, "field 'swipeRefreshNotificationList'", SwipeRefreshLayout.class);
    view = finder.findRequiredView(source, R.id.iv_toolbar_back, "method 'onClick'");
    backView = view;
    // Both listeners call the same onClick, which tells the back icon and the right action apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied before super.unbind so the fields below can still be cleared even if the base binding
    // resets this.target.
    T target = this.target;
    super.unbind();

    target.rcvNotificationList = null;
    target.emptyLayout = null;
    target.swipeRefreshNotificationList = null;

    backView.setOnClickListener(null);
    backView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
