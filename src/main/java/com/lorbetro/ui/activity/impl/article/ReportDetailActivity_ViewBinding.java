/*
 * Wires a ReportDetailActivity to its layout. After the base binding runs, each annotated field is
 * filled with the view found by id in source and cast to its type, and five views get debounced
 * click listeners that forward to target.onClick. Those five views are also kept in fields so that
 * unbind can remove their listeners after it clears the activity's view fields, which lets the
 * views and the activity be released.
 */
package com.lorbetro.ui.activity.impl.article;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

/**
 * Extends the base article binding, so the base fields are bound in the super constructor and
 * cleared in super.unbind().
 */
public class ReportDetailActivity_ViewBinding<T extends ReportDetailActivity> extends BaseArticleActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the listener, like the four fields below.
   */
  private View loadMoreView;

  private View shareView;

  private View instructionView;

  private View helpView;

  private View infoView;

  public ReportDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequired* fails with the quoted description when the id is missing from source, so every
    // id listed here must exist in the layout.
    target.headImgIv = finder.findRequiredViewAsType(source, R.id.head_img_iv, "field 'headImgIv'", SimpleDraweeView.class);
    target.reportTitleTv = finder.findRequiredViewAsType(source, R.id.report_title_tv, "field 'reportTitleTv'", TextView.class);
    target.reportSubtitleTv = finder.findRequiredViewAsType(source, R.id.subtitle_tv, "field 'reportSubtitleTv'", TextView.class);
    target.authorTv = finder.findRequiredViewAsType(source, R.id.author_tv, "field 'authorTv'", TextView.class);
    target.reportTimeTv = finder.findRequiredViewAsType(source, R.id.report_time_tv, "field 'reportTimeTv'", TextView.class);
    target.summaryTv = finder.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
    target.productRcv = finder.findRequiredViewAsType(source, R.id.product_rcv, "field 'productRcv'", RecyclerView.class);
    // load_more_ll is both a field and a click target, so it is found once as a plain View, then
    // cast, and the same view gets the listener.
    view = finder.findRequiredView(source, R.id.load_more_ll, "field 'loadMoreProductLl' and method 'onClick'");
    target.loadMoreProductLl = finder.castView(view, R.id.load_more_ll, "field 'loadMoreProductLl'", LinearLayout.class);
    loadMoreView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive right after one was just handled,
    // then passes the view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.productContainerRl = finder.findRequiredViewAsType(source, R.id.product_container_rl, "field 'productContainerRl'", RelativeLayout.class);
    // No type is given here because the field is declared as a plain View.
    target.ratingReadMeUpSplitLineV = finder.findRequiredView(source, R.id.rating_readme_up_split_v, "field 'ratingReadMeUpSplitLineV'");
    target.relateReportImgIv = finder.findRequiredViewAsType(source, R.id.relate_report_img_iv, "field 'relateReportImgIv'", SimpleDraweeView.class);
    target.relateReportTitleTv = finder.findRequiredViewAsType(source, R.id.relate_report_title_tv, "field 'relateReportTitleTv'", TextView.class);
    target.relateReportTimeTv = finder.findRequiredViewAsType(source, R.id.relate_report_time_tv, "field 'relateReportTimeTv'", TextView.class);
    target.relateReportTagTv = finder.findRequiredViewAsType(source, R.id.relate_report_tag_tv, "field 'relateReportTagTv'", TextView.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.empty_rl, "field 'emptyLayout'", EmptyLayout.class);
    // Share, instruction, help and info have no field in the activity; they are found only to
    // attach listeners, and the activity's onClick refuses them while no article is set.
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.report_instruction_iv, "method 'onClick'");
    instructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.help_iv, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.info_iv, "method 'onClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() so the fields below can still be
    // cleared afterwards.
    T target = this.target;

    super.unbind();

    // Nulling the view fields drops the activity's references to the layout's views.
    target.headImgIv = null;
    target.reportTitleTv = null;
    target.reportSubtitleTv = null;
    target.authorTv = null;
    target.reportTimeTv = null;
    target.summaryTv = null;
    target.productRcv = null;
    target.loadMoreProductLl = null;
    target.productContainerRl = null;
    target.ratingReadMeUpSplitLineV = null;
    target.relateReportImgIv = null;
    target.relateReportTitleTv = null;
    target.relateReportTimeTv = null;
    target.relateReportTagTv = null;
    target.emptyLayout = null;

    // Removing each listener cuts the link from the view back to the target through the anonymous
    // listener; the stored view is then dropped.
    loadMoreView.setOnClickListener(null);
    loadMoreView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    instructionView.setOnClickListener(null);
    instructionView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}
