/*
 * Shows a report's detail page: a header, a list of products and a related-report block, all
 * filled by ReportDetailPresenter. initView creates the presenter and a ProductAdapter over the
 * presenter's products limited to five rows. initData attaches that adapter to the RecyclerView,
 * and initListeners starts the first refresh. The presenter then pushes text and image links back
 * through the show callbacks and reports list changes through refreshProductList and
 * setLoadMoreVisible. Clicks other than iv_back are answered with a toast until showArticle has
 * stored an article.
 */
package com.lorbetro.ui.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.product.BaseProduct;
import com.lorbetro.ui.activity.contract.ReportDetailView;
import com.lorbetro.ui.activity.contract.ShareDataView;
import com.lorbetro.ui.adapter.home.ProductAdapter;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class ReportDetailActivity extends BaseArticleActivity implements ReportDetailView {

    /**
     * Set in initView and used by initData, every click handler and the retry listener, so
     * initView must run before any of them.
     */
    ShareDataView presenter3;

    @BindView(R.id.siv_head_img) SimpleDraweeView headImgIv;
    @BindView(R.id.tv_report_title) TextView reportTitleTv;
    @BindView(R.id.tv_report_subtitle) TextView reportSubtitleTv;
    @BindView(R.id.tv_author) TextView authorTv;
    @BindView(R.id.tv_report_time) TextView reportTimeTv;
    @BindView(R.id.tv_summary) TextView summaryTv;
    @BindView(R.id.rcv_product) RecyclerView productRcv;
    @BindView(R.id.ll_load_more_product) LinearLayout loadMoreProductLl;
    @BindView(R.id.rl_product_container) RelativeLayout productContainerRl;
    @BindView(R.id.v_rating_read_me_medium_split_line_up) View ratingReadMeUpSplitLineV;
    @BindView(R.id.siv_relate_report_img) SimpleDraweeView relateReportImgIv;
    @BindView(R.id.tv_relate_report_title) TextView relateReportTitleTv;
    @BindView(R.id.tv_relate_report_time) TextView relateReportTimeTv;
    @BindView(R.id.tv_relate_report_tag) TextView relateReportTagTv;
    @BindView(R.id.elayout_empty) EmptyLayout emptyLayout;
    /**
     * Built over the list returned by presenter3.getProducts(); item clicks look positions up in
     * that same list.
     */
    private ProductAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText("报告详情");
        relateReportTagTv.setVisibility(View.GONE);
        // Nested scrolling is turned off, so the list does not handle scroll gestures as a
        // separately scrolling child.
        productRcv.setNestedScrollingEnabled(false);
        productRcv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created in initView, so this line requires initView to have run before
        // initData.
        productRcv.setAdapter(adapter);
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, View v) {
                Intent it = new Intent(ReportDetailActivity.this,ProductDetailsActivity.class);
                // The position indexes the presenter's product list directly. The element is cast
                // to BaseProduct to read the id passed as product_id.
                it.putExtra("product_id",((BaseProduct) presenter3.getProducts().get(position)).getId());
                startActivity(it);
            }
        });

        int[] location = new int[2];
        headImgIv.getLocationOnScreen(location);
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter is built with the articleId field of the base article activity, after
        // super.initView() has run.
        presenter3 = new ReportDetailPresenter(this, articleId);
        adapter = new ProductAdapter(presenter3.getProducts());
        // Starts limited to five products; the load-more click replaces the limit with -1.
        adapter.setLimit(5);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Starts the first data load. The no-internet retry calls this same refresh.
        presenter3.refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    @Override
    public Object getPresenter() {
        return getSelf();
    }

    @Override
    public BaseArticleActivity getHostActivity() {
        return getSelf();
    }

    public ReportDetailActivity getSelf() {
        return this;
    }

    @Override
    public void showArticle(Article article) {
        // Storing the article is what lets onClick act; until then article is null and clicks only
        // show the toast.
        this.article=article;
    }

    @Override
    public void showLink(String link) {
        LogUtil.error("imgurl="+link);

        // Loads the header image through ImageLoader, passing the report_detail_width dimension
        // resource id.
        ImageLoader.loadThumbnail(headImgIv, link, R.dimen.report_detail_width);
    }

    @Override
    public void showTime(String time) {
        // Each callback writes its string into one fixed view: showTime fills reportTitleTv,
        // showType loads relateReportImgIv, showReason fills relateReportTimeTv, showTag fills
        // relateReportTitleTv, showCover fills reportTimeTv and showAuthor fills summaryTv. A
        // layout change has to keep these pairings.
        reportTitleTv.setText(time);
    }

    @Override
    public void showType(String type) {
        ImageLoader.loadThumbnail(relateReportImgIv, type, R.dimen.report_detail_width);
    }

    @Override
    public void showReason(String time) {
        relateReportTimeTv.setText(time);
    }

    @Override
    public void showTag(String type) {
        relateReportTitleTv.setText(type);
    }

    @Override
    public void showCover(String cover) {
        reportTimeTv.setText(cover);
    }

    @Override
    public void showPublisher(String publisher) {
        authorTv.setText(publisher);
    }

    @Override
    public void showSubtitle(String subtitle) {
        reportSubtitleTv.setText(subtitle);
    }

    @Override
    public void showAuthor(String file) {
        summaryTv.setText(file);
    }

    @OnClick({ R.id.ll_load_more_product, R.id.ib_thumb_up,R.id.iv_share, R.id.tv_relate_report_click_more_content})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        // While article is null, any click other than iv_back only shows the loading toast.
        // iv_back always falls through to the switch, where no case matches it.
        if (view.getId() != R.id.iv_back && article == null) {
            showToast("加载中，请稍后");
        } else {
            switch (view.getId()) {
                case R.id.ll_load_more_product:
                    // Replaces the five-row limit from initView with -1 and redraws the list, then
                    // hides the load-more row and its split line so the row cannot be tapped
                    // again.
                    adapter.setLimit(-1);
                    adapter.notifyDataSetChanged();
                    loadMoreProductLl.setVisibility(View.GONE);
                    ratingReadMeUpSplitLineV.setVisibility(View.GONE);
                    break;
                case R.id.ib_thumb_up:
                    // The thumb-up view launches whatever Intent presenter3.getShareIntent()
                    // builds.
                    startActivity(presenter3.getShareIntent());
                    break;
                case R.id.iv_share:
                    presenter3.getShareDialog().show();
                    break;
                case R.id.tv_relate_report_click_more_content:
                    startActivity(presenter3.getIntent());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void setLoadMoreVisible(boolean visible) {
        // Showing the row leaves the split line as it was; hiding the row also hides the line, as
        // the load-more click does.
        if(visible){
            loadMoreProductLl.setVisibility(View.VISIBLE);
        }else {
            loadMoreProductLl.setVisibility(View.GONE);
            ratingReadMeUpSplitLineV.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoInternet(boolean show) {
        // The empty layout's retry button repeats the same refresh that initListeners starts.
        emptyLayout.showNoInternet(show,new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                presenter3.refresh();
            }
        });
    }

    @Override
    public void showProductContainer() {
        // This is the only place in this class that changes the product block's visibility, and it
        // only ever shows the block.
        productContainerRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshProductList() {
        // Called after the presenter changes its products, so the adapter redraws from the list it
        // was built on.
        adapter.notifyDataSetChanged();
    }
}
