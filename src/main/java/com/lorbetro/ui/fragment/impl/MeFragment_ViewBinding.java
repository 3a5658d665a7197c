package com.lorbetro.ui.fragment.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

/**
 * Binds MeFragment's views and click handlers; unbind() reverses every step taken in this
 * constructor.
 */
public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  protected T target;

  /**
   * These view references are kept only so unbind() can detach their click listeners.
   */
  private View ivUserIconView;

  private View tvLoginView;

  private View notificationLlView;

  private View inventoryView;

  private View collectView;

  private View likeView;

  private View extraOneView;

  private View extraTwoView;

  public MeFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.fragMyInfoBgIv = finder.findRequiredViewAsType(source, R.id.frag_my_info_bg_iv, "field 'fragMyInfoBgIv'", SimpleDraweeView.class);
    // findRequiredView throws if the id is absent from source; the message names the field and
    // method that needed it.
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onClick'");
    target.ivUserIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", SimpleDraweeView.class);
    ivUserIconView = view;
    // Every clickable view sends its clicks to the same target.onClick(v), so that method must
    // tell them apart by v's id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvBirthday = finder.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvDescription = finder.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.llUnlogin = finder.findRequiredViewAsType(source, R.id.ll_unlogin, "field 'llUnlogin'", LinearLayout.class);
    target.fragmentMeInventoryCountTv = finder.findRequiredViewAsType(source, R.id.fragment_me_inventory_count_tv, "field 'fragmentMeInventoryCountTv'", TextView.class);
    target.fragmentMeCollectCountTv = finder.findRequiredViewAsType(source, R.id.fragment_me_collect_count_tv, "field 'fragmentMeCollectCountTv'", TextView.class);
    target.fragmentMeLikeCountTv = finder.findRequiredViewAsType(source, R.id.fragment_me_like_count_tv, "field 'fragmentMeLikeCountTv'", TextView.class);
    target.tvMeFragNotificationCount = finder.findRequiredViewAsType(source, R.id.tv_me_frag_notification_count, "field 'tvMeFragNotificationCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.fragment_me_notification_ll, "field 'fragmentMeNotificationLl' and method 'onClick'");
    target.fragmentMeNotificationLl = finder.castView(view, R.id.fragment_me_notification_ll, "field 'fragmentMeNotificationLl'", LinearLayout.class);
    notificationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This row only gets a click handler; the target has no field for it.
    view = finder.findRequiredView(source, R.id.ll_fragment_me_inventory, "method 'onClick'");
    inventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fragment_me_collect, "method 'onClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_fragment_me_like, "method 'onClick'");
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_me_extra_ll_one, "method 'onClick'");
    extraOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fragmen_me_settings_ll, "method 'onClick'");
    extraTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragMyInfoBgIv = null;
    target.ivUserIcon = null;
    target.tvLogin = null;
    target.tvUserName = null;
    target.tvBirthday = null;
    target.tvDescription = null;
    target.llUnlogin = null;
    target.fragmentMeInventoryCountTv = null;
    target.fragmentMeCollectCountTv = null;
    target.fragmentMeLikeCountTv = null;
    target.tvMeFragNotificationCount = null;
    target.fragmentMeNotificationLl = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, and each
    // listener holds the target.
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    notificationLlView.setOnClickListener(null);
    notificationLlView = null;
    inventoryView.setOnClickListener(null);
    inventoryView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    likeView.setOnClickListener(null);
    likeView = null;
    extraOneView.setOnClickListener(null);
    extraOneView = null;
    extraTwoView.setOnClickListener(null);
    extraTwoView = null;

    // The target is cleared last, which is what lets a second unbind() call be detected.
    this.target = null;
  }
}
