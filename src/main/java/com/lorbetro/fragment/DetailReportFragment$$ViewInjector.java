package com.lorbetro.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.lorbetro.R;
import com.lorbetro.ui.empty.EmptyLayout;

/**
 * Binds the webview and error_layout views found in source to DetailReportFragment's webView and
 * mErrorLayout through findRequiredView, whose message names the field when a view is missing;
 * reset sets both fields back to null.
 */
public class DetailReportFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lorbetro.fragment.DetailReportFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = (WebView) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (EmptyLayout) view;
  }

  public static void reset(com.lorbetro.fragment.DetailReportFragment target) {
    target.webView = null;
    target.mErrorLayout = null;
  }
}
