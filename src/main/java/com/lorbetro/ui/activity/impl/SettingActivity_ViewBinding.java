/*
 * Fills in SettingActivity's bound fields and wires its listeners. The constructor calls the base
 * binding first, then looks up each view by id, casts it and stores it on the activity. The about,
 * protocol and logout rows get debouncing click listeners that forward to activity.onClick, which
 * drops rapid repeat taps. The logo gets only a long-click listener that returns the activity's
 * result. The clicked views are kept in private fields so that unbind can detach every listener
 * and null every field.
 */
package com.lorbetro.ui.activity.impl;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.lorbetro.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View aboutView;
  private View protocolView;
  private View loginView;
  private View logoView;

  public SettingActivity_ViewBinding(final T activity, Finder finder, Object source) {
    super(activity, finder, source);

    // The required lookups fail at bind time if the id is missing or the view has the wrong type;
    // the description string names the field in that error.
    activity.tvVersion = finder.findRequiredViewAsType(source, R.id.app_version, "field 'tvVersion'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    activity.rlAbout = finder.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_protocol, "field 'rlProtocol' and method 'onClick'");
    activity.rlProtocol = finder.castView(view, R.id.rl_protocol, "field 'rlProtocol'", RelativeLayout.class);
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_logout, "field 'rlLogin' and method 'onClick'");
    activity.rlLogin = finder.castView(view, R.id.rl_logout, "field 'rlLogin'", RelativeLayout.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClick(p0);
      }
    });
    activity.debugInfo = finder.findRequiredViewAsType(source, R.id.tv_debuginfo, "field 'debugInfo'", TextView.class);
    // The logo is looked up without being stored on the activity, because only the long-press
    // method is bound to it.
    view = finder.findRequiredView(source, R.id.app_logo, "method 'onAppLogoLongClick'");
    logoView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return activity.onAppLogoLongClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before super.unbind runs; the field and listener clearing
    // below uses this copy.
    SettingActivity target = (SettingActivity) this.target;

    super.unbind();

    target.tvVersion = null;
    target.rlAbout = null;
    target.rlProtocol = null;
    target.rlLogin = null;
    target.debugInfo = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    aboutView.setOnClickListener(null);
    aboutView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    logoView.setOnLongClickListener(null);
    logoView = null;
  }
}
