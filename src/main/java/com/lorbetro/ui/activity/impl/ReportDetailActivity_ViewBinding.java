/*
 * Binds ReportDetailActivity's fifteen view fields on top of the base article binding and attaches
 * click listeners to four views, each forwarding to the activity's onClick. Three of the click
 * views have no field on the activity and are held only here. The load-more row is both a field
 * and a click target. unbind lets the parent binding run first, then nulls the fields and detaches
 * all four listeners.
 */
package com.lorbetro.ui.activity.impl;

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

public class ReportDetailActivity_ViewBinding<T extends ReportDetailActivity>
    extends BaseArticleActivity_ViewBinding<T> {
    
    /**
     * The four click-target views are kept so unbind can remove their listeners. firstActionView
     * is ib_thumb_up, dialogTriggerView is iv_share and secondActionView is the related-report
     * more link.
     */
    private View loadMoreView;
    private View firstActionView;
    private View dialogTriggerView;
    private View secondActionView;
    
    public ReportDetailActivity_ViewBinding(
        final T activity,
        Finder finder,
        Object source) {
        // The parent binding runs first and binds the base article views.
        super(activity, finder, source);
        
        // Each required lookup throws if the id is missing or has another view type, naming the
        // field in the error message.
        activity.headImgIv = finder.findRequiredViewAsType(source, R.id.siv_head_img, "field 'headImgIv'", SimpleDraweeView.class);
        activity.reportTitleTv = finder.findRequiredViewAsType(source, R.id.tv_report_title, "field 'reportTitleTv'", TextView.class);
        activity.reportSubtitleTv = finder.findRequiredViewAsType(source, R.id.tv_report_subtitle, "field 'reportSubtitleTv'", TextView.class);
        activity.authorTv = finder.findRequiredViewAsType(source, R.id.tv_author, "field 'authorTv'", TextView.class);
        activity.reportTimeTv = finder.findRequiredViewAsType(source, R.id.tv_report_time, "field 'reportTimeTv'", TextView.class);
        activity.summaryTv = finder.findRequiredViewAsType(source, R.id.tv_summary, "field 'summaryTv'", TextView.class);
        activity.productRcv = finder.findRequiredViewAsType(source, R.id.rcv_product, "field 'productRcv'", RecyclerView.class);
        View view;
        // Looked up once without a type, so the same view serves as the field after the cast and
        // as the click target.
        view = finder.findRequiredView(source, R.id.ll_load_more_product, "field 'loadMoreProductLl' and method 'onClick'");
        activity.loadMoreProductLl = finder.castView(view, R.id.ll_load_more_product, "field 'loadMoreProductLl'", LinearLayout.class);
        loadMoreView = view;
        // Repeat taps are debounced. activity.onClick is the override that checks for a loaded
        // article, so while article is null these clicks only produce the toast.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    activity.onClick(view);
                }
            });
        activity.productContainerRl = finder.findRequiredViewAsType(source, R.id.rl_product_container, "field 'productContainerRl'", RelativeLayout.class);
        // Bound as a plain View, so no cast or type check is made for the split line.
        activity.ratingReadMeUpSplitLineV = finder.findRequiredView(source, R.id.v_rating_read_me_medium_split_line_up, "field 'ratingReadMeUpSplitLineV'");
        activity.relateReportImgIv = finder.findRequiredViewAsType(source, R.id.siv_relate_report_img, "field 'relateReportImgIv'", SimpleDraweeView.class);
        activity.relateReportTitleTv = finder.findRequiredViewAsType(source, R.id.tv_relate_report_title, "field 'relateReportTitleTv'", TextView.class);
        activity.relateReportTimeTv = finder.findRequiredViewAsType(source, R.id.tv_relate_report_time, "field 'relateReportTimeTv'", TextView.class);
        activity.relateReportTagTv = finder.findRequiredViewAsType(source, R.id.tv_relate_report_tag, "field 'relateReportTagTv'", TextView.class);
        activity.emptyLayout = finder.findRequiredViewAsType(source, R.id.elayout_empty, "field 'emptyLayout'", EmptyLayout.class);
        // A click-only view: it must exist, or binding fails, but it is never stored on the
        // activity.
        view = finder.findRequiredView(source, R.id.ib_thumb_up, "method 'onClick'");
        firstActionView = view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    activity.onClick(view);
                }
            });
        // The share view goes through the same click-only lookup and listener.
        view = finder.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        dialogTriggerView = view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    activity.onClick(view);
                }
            });
        // The related-report more link goes through the same click-only lookup and listener.
        view = finder.findRequiredView(source, R.id.tv_relate_report_click_more_content, "method 'onClick'");
        secondActionView = view;
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    activity.onClick(view);
                }
            });
    }
    
    @Override
    public void unbind() {
        // The local copy keeps a reference for the clearing below, whatever super.unbind() does to
        // this.target.
        ReportDetailActivity target = (ReportDetailActivity) this.target;
        
        super.unbind();
        
        // The fields are cleared only after super.unbind(), so the parent's clearing always comes
        // first.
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
        
        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        loadMoreView.setOnClickListener(null);
        loadMoreView = null;
        firstActionView.setOnClickListener(null);
        firstActionView = null;
        dialogTriggerView.setOnClickListener(null);
        dialogTriggerView = null;
        secondActionView.setOnClickListener(null);
        secondActionView = null;
    }
}
