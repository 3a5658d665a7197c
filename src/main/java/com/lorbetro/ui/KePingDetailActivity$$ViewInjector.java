/*
 * Binds every view field of KePingDetailActivity to its view in the inflated layout, and clears
 * those fields again. inject looks each view up by resource id through the ButterKnife finder,
 * starting from source. It casts each view to the field's declared type and stores it on target.
 * reset sets the same fields back to null. Both methods cover the same fields in the same order,
 * so a field added to one must be added to the other. The ids and casts must agree with the
 * activity's @InjectView annotations and with the layout.
 */
package com.lorbetro.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.lorbetro.R;

/**
 * Holds static methods only. It writes the target's fields directly, so those fields cannot be
 * private and must stay visible from this package.
 */
public class KePingDetailActivity$$ViewInjector {
  /**
   * Runs one lookup per field, reusing the single view variable. The quoted text, such as "field
   * 'ivTuiGuang'", names the field in the failure ButterKnife reports when a required id is absent
   * from source.
   */
  public static void inject(ButterKnife.Finder finder, final com.lorbetro.ui.KePingDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_tuiguang, "field 'ivTuiGuang'");
    target.ivTuiGuang = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.bv_comment_num, "field 'bvCommentNum'");
    target.bvCommentNum = (com.lorbetro.widget.BadgeView) view;
    view = finder.findRequiredView(source, R.id.iv_relate_chat, "field 'ivRelateChat'");
    target.ivRelateChat = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment'");
    target.ivComment = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_relate_tool, "field 'ivRelateTool'");
    target.ivRelateTool = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_relate_bg, "field 'rlRelateBg'");
    target.rlRelateBg = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_tuiguang, "field 'rlTuiGuang'");
    target.rlTuiGuang = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_tool, "field 'rlTool'");
    target.rlTool = (android.widget.RelativeLayout) view;
    // The field name differs from the id here, so the description string carries the field name
    // and not the id.
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'mFlowLayout'");
    target.mFlowLayout = (com.lorbetro.widget.FlowLayout) view;
    view = finder.findRequiredView(source, R.id.tv_relate_description, "field 'tvRelateDesc'");
    target.tvRelateDesc = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_relate_first_title, "field 'tvRelateFirstTitle'");
    target.tvRelateFirstTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = (android.widget.ScrollView) view;
    view = finder.findRequiredView(source, R.id.tv_title_category, "field 'tvTitleCategory'");
    target.tvTitleCategory = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_relate_comment, "field 'ivRelateComment'");
    target.ivRelateComment = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_relate_title_category, "field 'tvRelateTitleCategory'");
    target.tvRelateTitleCategory = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bv_relate_comment_num, "field 'bvRelateCommentNum'");
    target.bvRelateCommentNum = (com.lorbetro.widget.BadgeView) view;
    // Besides reset, the activity's recycleWebView also nulls this field after destroying the
    // view.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = (android.webkit.WebView) view;
    // The divider views are stored without a cast because their fields are declared as plain View.
    view = finder.findRequiredView(source, R.id.line_relate_title_category, "field 'lineRelateTitleCategory'");
    target.lineRelateTitleCategory = view;
    view = finder.findRequiredView(source, R.id.line_title_category, "field 'lineTitleCategory'");
    target.lineTitleCategory = view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (com.lorbetro.ui.empty.EmptyLayout) view;
    view = finder.findRequiredView(source, R.id.iv_tool, "field 'ivTool'");
    target.ivTool = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
    target.ivChat = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_check, "field 'rlCheck'");
    target.rlCheck = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bv_chat_num, "field 'bvChatNum'");
    target.bvChatNum = (com.lorbetro.widget.BadgeView) view;
    view = finder.findRequiredView(source, R.id.rl_report, "field 'rlReport'");
    target.rlReport = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bv_relate_chat_num, "field 'bvRelateChatNum'");
    target.bvRelateChatNum = (com.lorbetro.widget.BadgeView) view;
    // The cast type must match the element the layout declares for this id, otherwise the
    // assignment throws ClassCastException during inject.
    view = finder.findRequiredView(source, R.id.ll_relate_content, "field 'llRelateContent'");
    target.llRelateContent = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_subtitle, "field 'tvSubTitle'");
    target.tvSubTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_publisher, "field 'tvPublisher'");
    target.tvPublisher = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.webview_lead, "field 'webViewLead'");
    target.webViewLead = (android.webkit.WebView) view;
    view = finder.findRequiredView(source, R.id.iv_relate_title_bg, "field 'ivRelateTitleBg'");
    target.ivRelateTitleBg = (android.widget.ImageView) view;
  }

  /**
   * Nulls exactly the fields inject assigned, so the target no longer references the view tree
   * once the views are released.
   */
  public static void reset(com.lorbetro.ui.KePingDetailActivity target) {
    target.ivTuiGuang = null;
    target.bvCommentNum = null;
    target.ivRelateChat = null;
    target.ivComment = null;
    target.ivRelateTool = null;
    target.rlRelateBg = null;
    target.rlTuiGuang = null;
    target.rlTool = null;
    target.mFlowLayout = null;
    target.tvRelateDesc = null;
    target.tvTitle = null;
    target.tvRelateFirstTitle = null;
    target.scrollview = null;
    target.tvTitleCategory = null;
    target.ivBack = null;
    target.ivRelateComment = null;
    target.tvRelateTitleCategory = null;
    target.bvRelateCommentNum = null;
    target.webView = null;
    target.lineRelateTitleCategory = null;
    target.lineTitleCategory = null;
    target.ivHead = null;
    target.mErrorLayout = null;
    target.ivTool = null;
    target.ivChat = null;
    target.rlCheck = null;
    target.bvChatNum = null;
    target.rlReport = null;
    target.bvRelateChatNum = null;
    target.llRelateContent = null;
    target.tvSubTitle = null;
    target.tvPublisher = null;
    target.webViewLead = null;
    target.ivRelateTitleBg = null;
  }
}
