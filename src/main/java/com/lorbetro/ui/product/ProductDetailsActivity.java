/*
 * Shows one product's detail screen. The activity binds its views and asks an injected
 * ProductDetailsPresenter to load the product, its related products and its comments. The
 * presenter calls back through the ProductDetailsView methods to fill in text, images, counts and
 * list visibility. The adapters for the data table, related products and comments read lists the
 * presenter owns, so the refresh methods here only toggle visibility and notify. Setup runs in
 * order: initData injects and attaches the presenter, initViews wires the views and scroll
 * tracking, and loadData starts the three loads.
 */
package com.lorbetro.ui.product;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorbetro.R;
import com.lorbetro.adapter.comment.CommentActionListener;
import com.lorbetro.adapter.comment.CommentAdapter;
import com.lorbetro.adapter.home.ProductDetailsKVAdapter;
import com.lorbetro.adapter.home.RelateProductAdapter;
import com.lorbetro.androidlib.util.Logger2;
import com.lorbetro.config.Constants;
import com.lorbetro.helper.ImageLoader;
import com.lorbetro.utils.RankingIcons;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.impl.UserManager;
import com.lorbetro.sdk.analytics.Analytics;
import com.lorbetro.sdk.analytics.AnalyticsWithParams;
import com.lorbetro.sdk.analytics.PageTracker;
import com.lorbetro.ui.base.LorbetroBaseActivity;
import com.lorbetro.ui.activity.impl.LoginActivity;
import com.lorbetro.widget.CommentListListener;
import com.lorbetro.widget.ExpandCallback;
import com.lorbetro.widget.ExpandableRecyclerView;
import com.lorbetro.widget.LimitedRecyclerView;
import com.lorbetro.widget.TextImageView;
import com.lorbetro.widget.dialog.CommentSubmitListener;
import com.lorbetro.widget.dialog.PublishDialogFragment;
import com.lorbetro.widget.empty.EmptyLayout;

import java.util.HashMap;
import java.util.Map;
import javax.inject.Inject;

public class ProductDetailsActivity extends LorbetroBaseActivity implements ProductDetailsView {

    @BindView(R.id.ll_product_detail_bottom_tool)
    LinearLayout llProductDetailBottomTool;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.simpleBg)
    @Nullable
    SimpleDraweeView simpleBg;
    @BindView(R.id.iv_product_detail_img)
    SimpleDraweeView ivProductDetailImg;
    @BindView(R.id.iv_product_detail_ranking)
    ImageView ivProductDetailRanking;
    @BindView(R.id.tv_product_detail_name)
    TextView tvProductDetailName;
    @BindView(R.id.tv_product_detail_brand_name)
    TextView tvProductDetailBrandName;
    @BindView(R.id.tv_product_detail_category_name)
    TextView tvProductDetailCategoryName;
    @BindView(R.id.view_split_line_relate)
    View viewSplitLineRelate;
    @BindView(R.id.ll_product2_relate_report)
    LinearLayout llProduct2RelateReport;
    @BindView(R.id.ll_product_detail_info_source)
    LinearLayout llProductDetailInfoSource;
    @BindView(R.id.tv_product_detail_info_source_name)
    TextView tvProductDetailInfoSourceName;
    @BindView(R.id.ll_product_detail_report)
    LinearLayout llProductDetailReport;
    @BindView(R.id.btn_product_detail_see_detail)
    Button btnProductDetailSeeDetail;
    @BindView(R.id.data_expand_rcv)
    ExpandableRecyclerView dataExpandRcv;
    @BindView(R.id.comments_limited_recycler_view)
    LimitedRecyclerView commentsLimitedRecyclerView;
    @BindView(R.id.ll_relate_products)
    LinearLayout llRelateProducts;
    @BindView(R.id.rcv_relate_product)
    RecyclerView rcvRelateProduct;
    @BindView(R.id.view_split_line_from_scanner)
    View viewSplitLineFromScanner;
    @BindView(R.id.ll_productComment_btn)
    LinearLayout llProductCommentBtn;
    @BindView(R.id.likeCountRbiv)
    TextImageView likeCountRbiv;
    @BindView(R.id.commentCountRbiv)
    TextImageView commentCountRbiv;
    @BindView(R.id.splitLineAboveBottomTool)
    View splitLineAboveBottomTool;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;

    private RelateProductAdapter relateAdapter;
    private CommentAdapter commentAdapter;
    /**
     * Read from the "from_scanner" intent extra, false when absent; when true, initViews switches
     * the screen to the reduced scanner layout and isFromScanner reports it to the presenter.
     */
    private boolean fromScanner;
    /**
     * Image URL from the "sharePictrue" extra, loaded into the main image in initViews so
     * something shows before setProductImage replaces it with the loaded product image.
     */
    private String shareUrl;
    /**
     * Wraps the presenter's key/value list, so it must be created in initData after injection and
     * before initViews attaches it.
     */
    ProductDetailsKVAdapter kvAdapter;
    @Inject
    ProductDetailsPresenter presenter;
    /**
     * Latches to true after the first comment-exposure event, so scrolling reports it at most once
     * per activity instance.
     */
    boolean commentExposed;

    @Override
    public Object getHostActivity() {
        // Hands the presenter this activity as a plain Object, which it can use as a Context for
        // intents and dialogs.
        return getSelf();
    }

    @Override
    @OnClick({R.id.ll_product_like, R.id.ll_product_more,
              R.id.ll_product_detail_bottom_tool, R.id.ll_product_detail_brand,
              R.id.ll_product_detail_category, R.id.iv_share,
              R.id.btn_product_detail_see_detail, R.id.ll_productComment_btn,
              R.id.ll_product_detail_info_source, R.id.ll_product2_relate_report,
              R.id.tv_comment_input})
    public void onClick(View view) {
        // 消除Iv_back的点击事件，使得在加载时可以后退。
        if (view.getId() != R.id.iv_back) {
            // While the presenter reports a load in progress, any click that reaches this guard
            // only shows a toast and does nothing else.
            if (presenter.isLoading()) {
                showToast("页面正在加载，请稍等");
                return;
            }
        }
        switch (view.getId()) {

            // Clicks on the bottom bar container are swallowed here, so taps between its child
            // buttons do nothing.
            case R.id.ll_product_detail_bottom_tool:
                break;
            case R.id.ll_product_like:
                // Liking needs a logged-in user; with no token user info, the user gets a toast
                // and the login screen instead.
                if (UserManager.getUserInfoInToken(this) == null) {
                    showToast("未登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    presenter.toggleLike();
                }
                break;
            case R.id.ll_product_more:
                if (UserManager.getUserInfoInToken(this) == null) {
                    showToast("未登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(presenter.getMoreIntent());
                }
                break;
            case R.id.ll_product_detail_brand:
                startActivity(presenter.getBrandIntent());
                break;
            case R.id.ll_product_detail_category:
                startActivity(presenter.getCategoryIntent());
                break;
            case R.id.iv_share:
                // The presenter builds the share dialog, which is shown at once.
                presenter.getShareDialog().show();
                break;
            case R.id.btn_product_detail_see_detail:
                startActivity(presenter.getSeeDetailIntent());
                break;
            case R.id.ll_productComment_btn:
                startActivity(presenter.getCommentListIntent());
                Analytics.onEvent(this, "bottom_comment_btn");
                break;
            case R.id.tv_comment_input:
                Analytics.onEvent(this, "bottom_edit_text");
                openCommentDialog();
                break;
            case R.id.ll_product_detail_info_source:
                startActivity(presenter.getInfoSourceIntent());
                Analytics.onEvent(this, "product_first_screen_provenance");
                break;
            case R.id.ll_product2_relate_report:
                startActivity(presenter.getRelateReportIntent());
                break;

            case R.id.iv_back:
                // The reveal is posted to the view's queue, so onBackPressed may start closing the
                // screen before the animation begins.
                playRevealAnimation();
                onBackPressed();
                break;
        }
    }

    /**
     * Opens the comment editor for the product id from the launching intent; anonymous users go to
     * LoginActivity without a toast. On submit, the text and image id are passed to the presenter
     * with "0" as the middle argument.
     */
    final void openCommentDialog() {

        if (UserManager.getUserInfoInToken(this) == null) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            PublishDialogFragment publishDialogFragment = PublishDialogFragment.newInstance(
                    this.getResources().getString(R.string.label_add_comment),
                    getIntent().getStringExtra("product_id"));
            publishDialogFragment.show(getSupportFragmentManager(), "comment");
            // The listener is attached after show(), but submission needs user input, so it is in
            // place before any submit can happen.
            publishDialogFragment.setCommentSubmitListener(new CommentSubmitListener() {
                @Override
                public void onSubmit(String content, String imageId) {
                    presenter.publishComment(content, "0", imageId);

                }
            });
        }
    }

    /**
     * 获取当前页面名称，唯一标识页面
     *
     * @return 页面名称
     */
    @Override
    public String getPageTag() {
        return "product_detail";
    }

    @Override
    protected String getPageName() {
        return "商品详情";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    protected void initData() {
        // Must run before initViews: the presenter, kvAdapter and fromScanner are all used there,
        // and the presenter needs its product id and attached view before loadData.
        fromScanner = getIntent().getBooleanExtra("from_scanner", false);
        shareUrl = getIntent().getStringExtra("sharePictrue");
        // Injection fills the presenter field; every later presenter call depends on this line
        // running first.
        DaggerComponentBuilder.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        presenter.setProductId(getIntent().getStringExtra("product_id"));
        presenter.attachView(this);
        kvAdapter = new ProductDetailsKVAdapter(presenter.getKvList());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void initViews(Bundle savedInstanceState) {
        ivShare.setVisibility(View.VISIBLE);
        dataExpandRcv.setShowAllBtnType(1);
        dataExpandRcv.setTitle("检测数据");
        dataExpandRcv.setTvTextExpand("展开全部数据");

        RecyclerView recyclerView = dataExpandRcv.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(ProductDetailsActivity.this));

        // The data table starts with 7 rows; refreshKvData compares the list size with the same 7
        // to decide whether the expand button appears.
        kvAdapter.setLimit(7);
        recyclerView.setAdapter(kvAdapter);
        // Nested scrolling is off so the inner list does not scroll on its own inside the outer
        // NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);

        dataExpandRcv.setOnExpandCallback(new ExpandCallback() {
            @Override
            public void onExpand() {
                // A limit of -1 lifts the cap so every key/value row is shown after the user
                // expands.
                kvAdapter.setLimit(-1);
                kvAdapter.notifyDataSetChanged();
                Analytics.onEvent(ProductDetailsActivity.this, "test_data_show_all");
            }
        });

        // Vertical scrolling is turned off so the related products list lays out fully inside the
        // outer scroll view and scrolls with the page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvRelateProduct.setLayoutManager(linearLayoutManager);
        assert tvTitle != null;
        tvTitle.setText("商品详情");

        Logger2.debug("ivproductDetailImg=" + ivProductDetailImg + ",,shareUrl" + shareUrl);
        ImageLoader.load(ivProductDetailImg, shareUrl, R.drawable.placeholder_product);
        // The adapter shares the presenter's related-products list, so refreshRelateProducts only
        // has to notify after the presenter changes it.
        relateAdapter = new RelateProductAdapter(presenter.getRelateProducts());
        rcvRelateProduct.setAdapter(relateAdapter);
        commentsLimitedRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));

        // "Show all" leaves this screen for the full comment list, and tapping the empty view
        // opens the comment editor.
        commentsLimitedRecyclerView.setLimitedRecyclerViewListener(new CommentListListener() {
            @Override
            public void onShowAllClicked() {
                Analytics.onEvent(ProductDetailsActivity.this, "comment_list_show_all");
                startActivity(presenter.getCommentListIntent());
            }

            @Override
            public void onEmptyViewClicked() {
                openCommentDialog();
                Analytics.onEvent(ProductDetailsActivity.this, "comment_list_empty");
            }
        });

        // Allocated once and reused by every scroll callback to receive the comment list's screen
        // position.
        final int[] location = new int[2];
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The exposure check runs only until the event has been sent and only once the
                // presenter's comment count is not -1. It then sends the count when
                // Constants.isBelowThreshold accepts the list's on-screen top y.
                if (!commentExposed) {
                    int commentCount = presenter.getCommentCount();
                    if (commentCount != -1) {
                        commentsLimitedRecyclerView.getLocationOnScreen(location);

                        if (Constants.isBelowThreshold(location[1])) {
                            commentExposed = true;
                            Map<String,Object> commentExposure = new HashMap<>();
                            commentExposure.put("comment_count", commentCount);
                            AnalyticsWithParams.track(ProductDetailsActivity.this, "comment_list_valid", commentExposure);
                            Logger2.info("评论曝光，上传神策");
                        }
                    }
                }
            }
        });
        // Scanner mode is applied after the normal setup, so its visibility changes override the
        // layout defaults.
        if (fromScanner) {
            showScannerInfo();
        }
    }

    /**
     * Starts the three independent loads; the results arrive later through the view callbacks. The
     * empty view's retry button reruns all three.
     */
    protected void loadData() {
        presenter.loadProductDetail();
        presenter.loadRelateProducts();
        presenter.loadComments();

    }


    public void showScannerInfo() {
        tvTitle.setText("商品信息");
        // Scanner mode hides the source row, report row and bottom tool bar, and shows the
        // see-detail button and its divider.
        llProductDetailInfoSource.setVisibility(View.GONE);
        llProductDetailReport.setVisibility(View.GONE);
        btnProductDetailSeeDetail.setVisibility(View.VISIBLE);
        viewSplitLineFromScanner.setVisibility(View.VISIBLE);

        llProductDetailBottomTool.setVisibility(View.GONE);
        splitLineAboveBottomTool.setVisibility(View.GONE);
    }

    @Override
    public void refreshKvData() {
        // The expand button is shown only when there are more rows than the initial limit of 7: 7
        // rows hide it, 8 show it.
        dataExpandRcv.updateLoadMoreVisibility(7 < presenter.getKvList().size());
        kvAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean isFromScanner(){
        return fromScanner;
    }

    @Override
    public void setEmptyVisible(boolean visible) {
        emptyLayout.showNoInternetView(visible, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying reloads the detail, related products and comments, not just the part
                // that failed.
                loadData();
            }
        });
    }

    @Override
    public void setRelateHidden(boolean hidden) {
        // Hiding removes both the divider and the related-report row, but un-hiding shows only the
        // divider and leaves the row's visibility as it was.
        if (hidden) {
            viewSplitLineRelate.setVisibility(View.GONE);
            llProduct2RelateReport.setVisibility(View.GONE);
        } else {
            viewSplitLineRelate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshRelateProducts(){
        // The adapter is notified in both branches, so an emptied list is also cleared from the
        // adapter while its section is hidden.
        if (presenter.getRelateProducts().size() != 0) {
            llRelateProducts.setVisibility(View.VISIBLE);
            relateAdapter.notifyDataSetChanged();
        } else {
            llRelateProducts.setVisibility(View.GONE);
            relateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void hideRelateProducts(){
        llRelateProducts.setVisibility(View.GONE);
    }

    @Override
    public void refreshComments() {
        // commentAdapter is created only in showComments, so that must have run before this
        // refresh; an empty list switches the limited view to its empty state.
        setCommentsEmpty(presenter.getComments().size() == 0);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCommentsVisible(boolean visible) {
        commentsLimitedRecyclerView.setVisibility(visible? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShowAllCommentsVisible(boolean visible) {
        commentsLimitedRecyclerView.setShowAllBtnVisible(visible);
    }

    @Override
    public void setCommentsEmpty(boolean b) {
        commentsLimitedRecyclerView.showEmptyView(b);
    }

    @Override
    public void showComments(final ProductDetails product) {
        // Each new call replaces the adapter. Replies and like actions from rows go back to the
        // presenter, and the product is passed to the adapter as a Gson JSON string.
        commentAdapter = new CommentAdapter(presenter.getComments(), new CommentActionListener() {
            @Override
            public void onReply(String content, String targetId, String parentId) {
                presenter.publishComment(content, targetId, parentId);
            }

            @Override
            public void onLike(String action) {
                presenter.handleCommentAction(action);
            }
        }, this, new Gson().toJson(product), 1);

        // The comments show without a header row. "Show all" opens the comment list screen
        // rather than expanding in place.
        this.commentAdapter.setHeaderEnabled(false);
        commentsLimitedRecyclerView.getRecyclerView().setAdapter(commentAdapter);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the screen reloads the detail and comments, but not related products, so
        // like and comment counts reflect changes made while it was stopped.
        presenter.loadProductDetail();
        presenter.loadComments();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.onPageResume(this);
    }

    @Override
    public void setLikeCount(int likeCount) {
        String likeCountText;

        // A count of 0 or less shows the label text instead of a number; for example, 5 shows "5".
        if (likeCount > 0) {
            likeCountText = String.valueOf(likeCount);
        } else {
            likeCountText = "喜欢";
        }
        likeCountRbiv.setText(likeCountText);
    }

    @Override
    public void setCommentCount(int commentCount) {
        String commentCountText;

        // The button falls back to a label at 0 or below, but the list title always includes the
        // number: 0 gives a title ending in "（0）" while the button shows the label word.
        if (commentCount > 0) {
            commentCountText = String.valueOf(commentCount);
        } else {
            commentCountText = "评论";
        }
        commentCountRbiv.setText(commentCountText);
        String commentCountWithTitle = "评论（" + commentCount + "）";
        commentsLimitedRecyclerView.setTitleText(commentCountWithTitle);
    }

    public ProductDetailsActivity getSelf() {
        return this;
    }

    @Override
    public void setLikedState(boolean isGood) {
        if (isGood) {
            // The two drawables mark whether the current user has liked the product.
            likeCountRbiv.setImageResource(R.drawable.icon_product_detail_greenlike);
        } else {
            likeCountRbiv.setImageResource(R.drawable.icon_product_detail_grey_like);
        }
    }

    @Override
    public void setProductName(String productName) {
        tvProductDetailName.setText(productName);
    }

    @Override
    public void setBrandName(String brandName) {
        tvProductDetailBrandName.setText(brandName);
    }

    @Override
    public void setCategoryName(String categoryName) {
        tvProductDetailCategoryName.setText(categoryName);
    }

    @Override
    public void setInfoSource(int infoSourceType) {
        // Type 1 shows the first fixed source name; any other value, including 0, shows the
        // second.
        tvProductDetailInfoSourceName.setText(infoSourceType == 1? "ExampleLab" : "ÖKO-TEST");
    }

    @Override
    public void setProductImage(String productImage) {
        ImageLoader.load(ivProductDetailImg, productImage, R.drawable.placeholder_product);
    }

    @Override
    public void setRankingIcon(int ranking) {
        // RankingIcons maps the numeric ranking to a drawable resource id, which is then loaded
        // from resources.
        ivProductDetailRanking.setImageDrawable(getResources().getDrawable(RankingIcons.getRatingIcon(ranking)));
    }

    private void playRevealAnimation() {

        // The background view binding is nullable, so its absence only logs an error and skips the
        // animation.
        if (simpleBg == null) {
            Logger2.error("simpleBg is null");
        } else {
            // Posting delays the work until the view has been laid out, so its size and position
            // are known.
            simpleBg.post(new Runnable() {
                @Override
                public void run() {


                    int cx = (simpleBg.getLeft() + simpleBg.getRight()) / 2;
                    int cy = (simpleBg.getTop() + simpleBg.getBottom()) / 2;

                    int finalRadius = Math.max(simpleBg.getWidth(), simpleBg.getHeight());
                    // circular reveal from the bottom-right corner, shrinking from the view's width to zero
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Animator anim =
                                ViewAnimationUtils.createCircularReveal(simpleBg, simpleBg.getWidth(), simpleBg.getHeight(), simpleBg.getWidth(), 0);
                        // make the view visible and start the animation
                        simpleBg.setVisibility(View.VISIBLE);
                        anim.setDuration(2000);
                        anim.setInterpolator(new AccelerateDecelerateInterpolator());
                        anim.start();

                        // The listener is added after start but still receives the end callback,
                        // which hides the background again after the 2000 ms run. Below Lollipop
                        // nothing animates and the view is left as it was.
                        anim.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                simpleBg.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });
        }
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    @Override
    protected void initView() {
        // The no-argument initView runs initData, and the Bundle variant runs initViews, so the
        // base class must call initView first for injection to happen before the views use the
        // presenter.
        initData();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews(savedInstanceState);
    }

    @Override
    protected void initListeners() {
        // Loading starts from the listener hook, after both setup hooks have prepared the
        // presenter and adapters.
        loadData();
    }
}
