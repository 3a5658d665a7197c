/*
 * Shows a single report: the presenter loads it by article id and fills the title, subtitle,
 * author, time, summary, images and related report through the ReportDetailView setters below.
 * Products are listed in a RecyclerView whose adapter reads the presenter's product list, capped
 * at five rows until the load-more row is pressed. Clicks on share, info, instruction and help
 * become intents or a dialog supplied by the presenter, and are refused while no article has been
 * set. parseIntent creates the presenter and adapter that setupViews and loadData then use.
 */
package com.lorbetro.ui.activity.impl.article;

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
import com.lorbetro.listener.OnItemClickListener;
import com.lorbetro.androidlib.util.LogUtils;
import com.lorbetro.image.ImageLoader;
import com.lorbetro.model.beans.article.Article;
import com.lorbetro.model.beans.product.BaseProduct;
import com.lorbetro.sdk.stats.EventTracker;
import com.lorbetro.ui.activity.contract.ReportDetailPresenter;
import com.lorbetro.ui.activity.impl.ProductDetailsActivity;
import com.lorbetro.ui.adapter.home.ProductListAdapter;
import com.lorbetro.ui.widget.empty.EmptyLayout;

/**
 * Acts as the view half of the report screen: it keeps no report data beyond the article
 * reference, and each text and image arrives through a presenter call into one of its setters.
 */
public class ReportDetailActivity extends BaseArticleActivity implements ReportDetailView {

    @BindView(R.id.head_img_iv)
    SimpleDraweeView headImgIv;
    @BindView(R.id.report_title_tv)
    TextView        reportTitleTv;
    @BindView(R.id.subtitle_tv)
    TextView        reportSubtitleTv;
    @BindView(R.id.author_tv)
    TextView        authorTv;
    @BindView(R.id.report_time_tv)
    TextView        reportTimeTv;
    @BindView(R.id.summary_tv)
    TextView        summaryTv;
    @BindView(R.id.product_rcv)
    RecyclerView     productRcv;
    @BindView(R.id.load_more_ll)
    LinearLayout loadMoreProductLl;
    @BindView(R.id.product_container_rl)
    RelativeLayout productContainerRl;
    @BindView(R.id.rating_readme_up_split_v)
    View        ratingReadMeUpSplitLineV;
    @BindView(R.id.relate_report_img_iv)
    SimpleDraweeView relateReportImgIv;
    @BindView(R.id.relate_report_title_tv)
    TextView  relateReportTitleTv;
    @BindView(R.id.relate_report_time_tv)
    TextView  relateReportTimeTv;
    @BindView(R.id.relate_report_tag_tv)
    TextView  relateReportTagTv;
    @BindView(R.id.empty_rl)
    EmptyLayout emptyLayout;

    /**
     * Created in parseIntent; also reloads the report from the retry action in showEmptyLayout.
     */
    ReportDetailPresenter presenter;
    /**
     * Limited to five rows in parseIntent; the load-more click changes that limit to -1.
     */
    private ProductListAdapter adapter;

    @Override
    public BaseArticleActivity getBaseActivity() {
        return getSelf();
    }

    /**
     * Both this and getBaseActivity hand the presenter this activity, via getSelf.
     */
    @Override
    public Object getViewContext() {
        return getSelf();
    }

    @OnClick({R.id.load_more_ll, R.id.btn_share, R.id.report_instruction_iv, R.id.help_iv, R.id.info_iv})
    @Override
    public void onClick(View v) {
        // Runs the base handler before the checks below, so the base still sees clicks that are
        // refused here.
        super.onClick(v);
        // Until setArticle stores a non-null article, every id except btn_like shows a wait toast
        // and stops here, so this method never asks the presenter for intents or the dialog before
        // the report has arrived.
        if (v.getId() != R.id.btn_like && article == null) {
            showToast("加载中，请稍后");
            return;
        }
        switch (v.getId()) {
            case R.id.load_more_ll:
                // Replaces the limit of 5 from parseIntent with -1 and redraws the list; the
                // load-more row and its split line are then hidden so the row cannot be pressed
                // again.
                adapter.setMaxCount(-1);
                adapter.notifyDataSetChanged();
                loadMoreProductLl.setVisibility(View.GONE);
                ratingReadMeUpSplitLineV.setVisibility(View.GONE);
                break;
            case R.id.btn_share:
                startActivity(presenter.getShareIntent());
                break;
            case R.id.info_iv:
                startActivity(presenter.getInfoIntent());
                break;
            case R.id.report_instruction_iv:
                startActivity(presenter.getInstructionIntent());
                // The event is logged under a fixed name after the activity start has been
                // requested.
                EventTracker.onEvent(this, "report_instruction_top_icon");
                break;
            case R.id.help_iv:
                presenter.getHelpDialog().show();
                break;
        }
    }

    @Override
    public String getPageName() {
        return "report_detail";
    }

    protected String getTitleText() {
        return "报告详情";
    }

    /**
     * Calls super first, then builds the presenter from articleId; the adapter wraps the list from
     * presenter.getProducts(), which refreshProductList later redraws without passing new data.
     */
    protected void parseIntent() {
        super.parseIntent();
        presenter = new ReportDetailPresenterImpl(this, articleId);
        adapter = new ProductListAdapter(presenter.getProducts());
        adapter.setMaxCount(5);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    /**
     * Attaches the adapter created in parseIntent, so parseIntent must already have run.
     */
    protected void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        tvTitle.setText("报告详情");
        relateReportTagTv.setVisibility(View.GONE);


        // Nested scrolling is off so the list scrolls with its parent rather than on its own.
        productRcv.setNestedScrollingEnabled(false);
        productRcv.setLayoutManager(new LinearLayoutManager(this));
        productRcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(ReportDetailActivity.this, ProductDetailsActivity.class);
                // Looks up the product by adapter position in the presenter's list and casts it to
                // BaseProduct; its id goes to ProductDetailsActivity under the extra key
                // product_id.
                intent.putExtra("product_id", ((BaseProduct) presenter.getProducts().get(position)).getId());
                startActivity(intent);
            }
        });


        int[] location = new int[2];
        headImgIv.getLocationOnScreen(location);

    }

    /**
     * Base loading runs before presenter.loadReport() starts fetching the report.
     */
    protected void loadData() {
        super.loadData();
        presenter.loadReport();
    }

    public ReportDetailActivity getSelf() {
        return this;
    }

    @Override
    public void setArticle(Article article) {
        // Stores the article in the inherited field that onClick checks; until this runs with a
        // non-null value, most clicks are refused.
        this.article = article;
    }

    @Override
    public void setReportTitle(String title) {
        reportTitleTv.setText(title);
    }

    @Override
    public void setReportSubtitle(String subtitle) {
        reportSubtitleTv.setText(subtitle);
    }

    @Override
    public void setAuthor(String author) {
        authorTv.setText(author);
    }

    @Override
    public void setSummary(String summary) {
        summaryTv.setText(summary);
    }

    @Override
    public void setReportTime(String reportTime) {
        reportTimeTv.setText(reportTime);
    }

    @Override
    public void showHeadImage(String headImg) {
        // Logs the URL at debug level before loading it into the header view.
        LogUtils.d("imgurl="+ headImg);
        ImageLoader.load(headImgIv, headImg, R.drawable.ic_default_report);
    }

    @Override
    public void setRelateReportTitle(String relateReportTitle) {
        relateReportTitleTv.setText(relateReportTitle);
    }

    @Override
    public void setRelateReportTime(String relateReportTime) {
        relateReportTimeTv.setText(relateReportTime);
    }

    @Override
    public void showRelateReportImage(String url) {
        ImageLoader.load(relateReportImgIv, url, R.drawable.ic_default_report);
    }


    @Override
    public void setLoadMoreVisible(boolean visible) {
        // Hiding removes both the load-more row and the split line, as the load-more click does;
        // showing restores only the row and leaves the split line as it was.
        if (visible) {
            loadMoreProductLl.setVisibility(View.VISIBLE);
        } else {
            loadMoreProductLl.setVisibility(View.GONE);
            ratingReadMeUpSplitLineV.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshProductList() {
        // Redraws from the list handed over in parseIntent; nothing new is passed in.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showProductContainer() {
        // This class only ever shows the product container and never hides it again.
        productContainerRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyLayout(boolean loadflag) {
        // The flag is inverted before it reaches showNoInternet; tapping retry calls
        // presenter.loadReport() again, the same entry point loadData uses.
        emptyLayout.showNoInternet(!loadflag, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadReport();
            }
        });
    }
}
