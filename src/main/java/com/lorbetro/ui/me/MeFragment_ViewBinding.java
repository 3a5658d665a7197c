/*
 * Wires the views of the MeFragment layout into the fragment's fields and routes their clicks to
 * its single onClick handler. The constructor looks up each view in source by id and casts it
 * where the field has a narrower type. For each clickable view it installs a debounced listener
 * and keeps the view in a private field. unbind reverses all of this: it nulls the fragment's
 * fields, removes the listeners it installed and drops the target, so a binding can be released
 * only once.
 */
package com.lorbetro.ui.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.widget.ImageTextViewLayout;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * Cleared last in unbind; a null here is the marker that the binding has already been released.
   */
  protected T target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can still remove
   * their listeners after nulling the fragment's references; for the three bubble views these
   * fields are the only reference at all.
   */
  private View userIconView;

  private View loginView;

  private View inventoryView;

  private View collectView;

  private View likeProductView;

  private View notificationView;

  private View feedbackView;

  private View updateView;

  private View notificationBubbleView;

  private View feedbackBubbleView;

  private View updateBubbleView;

  /**
   * findRequiredView throws if an id is missing from source, and the quoted description names the
   * field and method in that error, so a layout lacking any of these ids fails at bind time
   * instead of leaving a null field.
   */
  public MeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onClick'");
    // The view is found once and then cast, so the same object becomes both the ivUserIcon field
    // and the click source; castView fails with the field description if the layout's view is not
    // a SimpleDraweeView.
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    userIconView = view;
    // Every listener forwards to the same target.onClick, so that method must tell the sources
    // apart by v.getId(); the debouncing base class suppresses further debounced clicks until the
    // re-enable it posts to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four views are only read or changed by the fragment, so they are fetched already cast
    // and get no listener or private field.
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvBirthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvDescription = finder.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.llUnlogin = finder.findRequiredViewAsType(source, R.id.ll_unlogin, "field 'llUnlogin'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.inventory_ll, "field 'inventoryLl' and method 'onClick'");
    target.inventoryLl = finder.castView(view, R.id.inventory_ll, "field 'inventoryLl'", ImageTextViewLayout.class);
    inventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.collect_ll, "field 'collectLl' and method 'onClick'");
    target.collectLl = finder.castView(view, R.id.collect_ll, "field 'collectLl'", ImageTextViewLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.like_product_ll, "field 'likeProductLl' and method 'onClick'");
    target.likeProductLl = finder.castView(view, R.id.like_product_ll, "field 'likeProductLl'", ImageTextViewLayout.class);
    likeProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_me_frag_notification, "field 'llMeFragNotification' and method 'onClick'");
    target.llMeFragNotification = finder.castView(view, R.id.ll_me_frag_notification, "field 'llMeFragNotification'", ImageTextViewLayout.class);
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_me_frag_feedback, "field 'llMeFragFeedback' and method 'onClick'");
    target.llMeFragFeedback = finder.castView(view, R.id.ll_me_frag_feedback, "field 'llMeFragFeedback'", ImageTextViewLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_btn_update, "field 'updateBtn' and method 'onClick'");
    target.updateBtn = finder.castView(view, R.id.ll_btn_update, "field 'updateBtn'", ImageTextViewLayout.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No cast is applied here, so the field takes whatever View subclass the layout uses for this
    // id.
    target.splitLineAboveNotification = finder.findRequiredView(source, R.id.splite_line_above_notification, "field 'splitLineAboveNotification'");
    // The three bubble images take clicks but are not stored on the fragment, which is why unbind
    // reaches them only through the private fields.
    view = finder.findRequiredView(source, R.id.iv_notification_bubble, "method 'onClick'");
    notificationBubbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_feedback_bubble, "method 'onClick'");
    feedbackBubbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_update_bubble, "method 'onClick'");
    updateBubbleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and checking it first makes a second unbind fail with
    // IllegalStateException instead of a NullPointerException on the already cleared view fields
    // below.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields lets the inflated views be released even while the fragment
    // object itself stays alive.
    target.ivUserIcon = null;
    target.tvLogin = null;
    target.tvUserName = null;
    target.tvBirthday = null;
    target.tvDescription = null;
    target.llUnlogin = null;
    target.inventoryLl = null;
    target.collectLl = null;
    target.likeProductLl = null;
    target.llMeFragNotification = null;
    target.llMeFragFeedback = null;
    target.updateBtn = null;
    target.splitLineAboveNotification = null;

    // Each listener captures target, so removing it breaks the view-to-fragment reference; it has
    // to happen before the field is nulled, because afterwards nothing here can reach the view.
    userIconView.setOnClickListener(null);
    userIconView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    inventoryView.setOnClickListener(null);
    inventoryView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    likeProductView.setOnClickListener(null);
    likeProductView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    notificationBubbleView.setOnClickListener(null);
    notificationBubbleView = null;
    feedbackBubbleView.setOnClickListener(null);
    feedbackBubbleView = null;
    updateBubbleView.setOnClickListener(null);
    updateBubbleView = null;

    // Cleared last so the guard at the top trips on any later unbind call.
    this.target = null;
  }
}
