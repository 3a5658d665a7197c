/*
 * Copies the views of a KeWenDetailActivity into its annotated fields, then clears them again.
 * inject looks up each view by resource id in the given source through the ButterKnife finder,
 * casts it to the field's declared type, and stores it on the target. reset sets the same fields
 * back to null. The two methods cover the same set of fields, so a field added to one must be
 * added to the other.
 */
package com.lorbetro.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lorbetro.R;

public class KeWenDetailActivity$$ViewInjector {
  /**
   * Call only after the target's layout exists, because every lookup is required. The description
   * text names the field in the error ButterKnife raises when a view is missing. A
   * ClassCastException results if a view's real type does not match its cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorbetro.ui.KeWenDetailActivity target, Object source) {
    View view;
    // The same view local is reused for each lookup. Each step is a required lookup followed by a
    // cast, with nothing shared between steps, so the order of the pairs does not matter.
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
    target.ivComment = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.flowLayout, "field 'mFlowLayout'");
    target.mFlowLayout = (com.lorbetro.widget.FlowLayout) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (com.lorbetro.ui.empty.EmptyLayout) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_relate_tool, "field 'ivRelateTool'");
    target.ivRelateTool = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_tuiguang, "field 'rlTuiGuang'");
    target.rlTuiGuang = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_tool, "field 'rlTool'");
    target.rlTool = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_relate_description, "field 'tvRelateDesc'");
    target.tvRelateDesc = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.line_title_category, "field 'lineTitleCategory'");
    target.lineTitleCategory = (android.view.View) view;
    // The WebView field is set here and later replaced by null in the activity's own teardown,
    // independently of reset.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = (android.webkit.WebView) view;
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubTitle'");
    target.tvSubTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_relate_time, "field 'tvRelateTime'");
    target.tvRelateTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.line_relate_title_category, "field 'lineRelateTitleCategory'");
    target.lineRelateTitleCategory = (android.view.View) view;
    view = finder.findRequiredView(source, R.id.tv_title_category, "field 'tvTitleCategory'");
    target.tvTitleCategory = (android.widget.TextView) view;
    // The field name relateSqure and the id ll_webview_below differ. The id must resolve to a
    // RelativeLayout, or this cast fails.
    view = finder.findRequiredView(source, R.id.ll_webview_below, "field 'relateSqure'");
    target.relateSqure = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bv_comment_num, "field 'bvCommentNum'");
    target.bvCommentNum = (com.lorbetro.widget.BadgeView) view;
    view = finder.findRequiredView(source, R.id.tv_relate_first_title, "field 'tvRelateFirstTitle'");
    target.tvRelateFirstTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_relate_title_bg, "field 'ivRelateTitleBg'");
    target.ivRelateTitleBg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_relate_comment, "field 'ivRelateComment'");
    target.ivRelateComment = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_relate_title_category, "field 'tvRelateTitleCategory'");
    target.tvRelateTitleCategory = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = (android.widget.ScrollView) view;
    view = finder.findRequiredView(source, R.id.iv_tool, "field 'ivTool'");
    target.ivTool = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.bv_relate_comment_num, "field 'bvRelateCommentNum'");
    target.bvRelateCommentNum = (com.lorbetro.widget.BadgeView) view;
    view = finder.findRequiredView(source, R.id.iv_tuiguang, "field 'ivTuiGuang'");
    target.ivTuiGuang = (android.widget.ImageView) view;
  }

  /**
   * Drops every view reference held by the target. Any later access to these fields before another
   * inject call will find null.
   */
  public static void reset(com.lorbetro.ui.KeWenDetailActivity target) {
    target.ivComment = null;
    target.mFlowLayout = null;
    target.mErrorLayout = null;
    target.ivBack = null;
    target.ivRelateTool = null;
    target.rlTuiGuang = null;
    target.rlTool = null;
    target.ivHead = null;
    target.tvRelateDesc = null;
    target.tvTitle = null;
    target.lineTitleCategory = null;
    target.webView = null;
    target.tvSubTitle = null;
    target.tvRelateTime = null;
    target.lineRelateTitleCategory = null;
    target.tvTitleCategory = null;
    target.relateSqure = null;
    target.bvCommentNum = null;
    target.tvRelateFirstTitle = null;
    target.ivRelateTitleBg = null;
    target.tvAuthor = null;
    target.ivRelateComment = null;
    target.tvRelateTitleCategory = null;
    target.scrollview = null;
    target.ivTool = null;
    target.bvRelateCommentNum = null;
    target.ivTuiGuang = null;
  }
}
