/*
 * Connects a ReportNewsAdapter row holder to the title, type label, time and image views of an
 * inflated row, and reset clears the same four fields.
 */
package com.ixdanix.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbetro.R;

/**
 * ReportNewsAdapter.ViewHolder binding class.
 */
public class ReportNewsAdapter$ViewHolder$$ViewInjector {
  /**
   * Each findRequiredView call fails with the quoted field text when the id is missing from
   * source. The result is then cast to the field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final ReportNewsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_relate_first_title, "field 'tv_relate_first_title'");
    target.tv_relate_first_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_report, "field 'tv_report'");
    target.tv_report = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_relate_title_bg, "field 'iv_relate_title_bg'");
    target.iv_relate_title_bg = (ImageView) view;
  }

  public static void reset(ReportNewsAdapter.ViewHolder target) {
    target.tv_relate_first_title = null;
    target.tv_report = null;
    target.tv_time = null;
    target.iv_relate_title_bg = null;
  }
}
