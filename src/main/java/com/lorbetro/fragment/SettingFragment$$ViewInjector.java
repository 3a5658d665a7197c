/*
 * Binds SettingFragment's five view fields to the views with their ids under source, and clears
 * them again.
 */
package com.lorbetro.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;

public class SettingFragment$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent, and its last argument names the field for that
   * message; the two TextView fields are cast from the View it finds.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorbetro.fragment.SettingFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_check, "field 'rlCheck'");
    target.rlCheck = view;
    view = finder.findRequiredView(source, R.id.rl_protocol, "field 'rlPortocol'");
    target.rlPortocol = view;
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_about, "field 'rlAbout'");
    target.rlAbout = view;
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'");
    target.tvLogout = (TextView) view;
  }

  /**
   * Sets every field that inject filled back to null, so the fragment no longer holds those views.
   */
  public static void reset(com.lorbetro.fragment.SettingFragment target) {
    target.rlCheck = null;
    target.rlPortocol = null;
    target.tvVersion = null;
    target.rlAbout = null;
    target.tvLogout = null;
  }
}
