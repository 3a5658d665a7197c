/*
 * Connects a ReportDetailActivity to its layout. The constructor first lets the base article
 * binding bind the inherited views. It then looks up fourteen views by id and writes them into the
 * activity's fields. Finally it attaches click handlers to four buttons, and all four forward to
 * the activity's single onClick(View). unbind reverses both steps: it clears the fields and
 * detaches the listeners that hold the activity.
 */
package com.lorbetro.ui.article;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.widget.ExpandableRecyclerView;
import com.lorbetro.widget.LimitedRecyclerView;
import com.lorbetro.widget.empty.EmptyLayout;

public class ReportDetailActivity_ViewBinding<T extends ReportDetailActivity> extends BaseArticleActivity_ViewBinding<T> {
  /**
   * Holds the check-more-comments view so unbind can remove its listener. The next three fields do
   * the same for the share, comment and back buttons.
   */
  private View view2131755307;

  private View view2131755458;

  private View view2131755309;

  private View view2131755284;

  public ReportDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from source or
    // the view has another class. So a layout that drops any of these ids fails at bind time
    // rather than later in the activity.
    target.nestedScrollView = finder.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.headImgIv = finder.findRequiredViewAsType(source, R.id.report_head_img_iv, "field 'headImgIv'", SimpleDraweeView.class);
    target.reportTitleTv = finder.findRequiredViewAsType(source, R.id.report_title_tv, "field 'reportTitleTv'", TextView.class);
    target.reportSubtitleTv = finder.findRequiredViewAsType(source, R.id.report_subtitle_tv, "field 'reportSubtitleTv'", TextView.class);
    target.authorTv = finder.findRequiredViewAsType(source, R.id.report_author_tv, "field 'authorTv'", TextView.class);
    target.reportTimeTv = finder.findRequiredViewAsType(source, R.id.report_time_tv, "field 'reportTimeTv'", TextView.class);
    target.summaryTv = finder.findRequiredViewAsType(source, R.id.summary_tv, "field 'summaryTv'", TextView.class);
    target.expandableRecyclerView = finder.findRequiredViewAsType(source, R.id.expandable_rcv, "field 'expandableRecyclerView'", ExpandableRecyclerView.class);
    target.relateReportImgIv = finder.findRequiredViewAsType(source, R.id.relate_report_img_iv, "field 'relateReportImgIv'", SimpleDraweeView.class);
    target.relateReportTitleTv = finder.findRequiredViewAsType(source, R.id.relate_report_title_tv, "field 'relateReportTitleTv'", TextView.class);
    target.relateReportTimeTv = finder.findRequiredViewAsType(source, R.id.relate_report_time_tv, "field 'relateReportTimeTv'", TextView.class);
    target.relateReportTagTv = finder.findRequiredViewAsType(source, R.id.relate_report_tag_tv, "field 'relateReportTagTv'", TextView.class);
    target.commentsLrcv = finder.findRequiredViewAsType(source, R.id.comments_lrcv, "field 'commentsLrcv'", LimitedRecyclerView.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
    // findRequiredView checks only that the view is present, and the description names the method
    // in its error. The view is kept in its field so unbind can reach it again.
    view = finder.findRequiredView(source, R.id.check_more_comments_ll, "method 'onClick'");
    view2131755307 = view;
    // The debouncing listener drops clicks that follow too closely on a previous one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along because all four buttons share target.onClick.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    view2131755458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_btn, "method 'onClick'");
    view2131755309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target before super.unbind(), so the fields below can still be cleared if the
    // superclass drops its reference.
    T target = this.target;

    super.unbind();

    target.nestedScrollView = null;
    target.headImgIv = null;
    target.reportTitleTv = null;
    target.reportSubtitleTv = null;
    target.authorTv = null;
    target.reportTimeTv = null;
    target.summaryTv = null;
    target.expandableRecyclerView = null;
    target.relateReportImgIv = null;
    target.relateReportTitleTv = null;
    target.relateReportTimeTv = null;
    target.relateReportTagTv = null;
    target.commentsLrcv = null;
    target.emptyLayout = null;

    // Removing each listener releases the anonymous class that captures target. Nulling the field
    // then releases the view itself.
    view2131755307.setOnClickListener(null);
    view2131755307 = null;
    view2131755458.setOnClickListener(null);
    view2131755458 = null;
    view2131755309.setOnClickListener(null);
    view2131755309 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
  }
}
