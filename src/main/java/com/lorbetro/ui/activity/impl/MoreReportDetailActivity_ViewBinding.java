/*
 * Fills the activity's six view fields from its layout after the base binding has run, and sets
 * them back to null on unbind.
 */
package com.lorbetro.ui.activity.impl;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;

public class MoreReportDetailActivity_ViewBinding<T extends MoreReportDetailActivity> extends
    LorbetroBaseActivity_ViewBinding<T> {
  public MoreReportDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails with the quoted field description when an id is missing from
    // the inflated layout or its view has another type, so every id here must be present.
    target.headImgIv = finder.findRequiredViewAsType(source, R.id.iv_report_head, "field 'headImgIv'", SimpleDraweeView.class);
    target.reportTitleTv = finder.findRequiredViewAsType(source, R.id.tv_report_title, "field 'reportTitleTv'", TextView.class);
    target.reportSubtitleTv = finder.findRequiredViewAsType(source, R.id.tv_report_subtitle, "field 'reportSubtitleTv'", TextView.class);
    target.authorTv = finder.findRequiredViewAsType(source, R.id.tv_publisher, "field 'authorTv'", TextView.class);
    target.reportTimeTv = finder.findRequiredViewAsType(source, R.id.tv_report_time, "field 'reportTimeTv'", TextView.class);
    target.reportLeadWebView = finder.findRequiredViewAsType(source, R.id.web_report_lead, "field 'reportLeadWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    MoreReportDetailActivity target = (MoreReportDetailActivity) this.target;

    // The base class is unbound first; afterwards these fields are null, so code running after
    // unbinding must not touch the views.
    super.unbind();

    target.headImgIv = null;
    target.reportTitleTv = null;
    target.reportSubtitleTv = null;
    target.authorTv = null;
    target.reportTimeTv = null;
    target.reportLeadWebView = null;

  }
}
