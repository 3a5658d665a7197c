/*
 * Shows one product's details and drives them through a presenter. initView reads the product id
 * and flags from the launching Intent, then builds the presenter and both list adapters over the
 * presenter's own lists. initData attaches those adapters and sets up the image transition, and
 * initListeners asks the presenter to refresh. The presenter pushes results back through the
 * ProductDetailsView callbacks, which fill text views, icons and the empty layout and notify the
 * adapters. On Lollipop and later a circular reveal animates a background behind the shared
 * product image, and every click goes through one onClick.
 */
package com.lorbetro.ui.activity.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.drawee.view.DraweeTransition;
import com.lorbetro.R;
import com.lorbetro.androidlib.util.LogUtil;
import com.lorbetro.androidlib.widget.decoration.GridSpacingItemDecoration;
import com.lorbetro.listener.ItemClickListener;
import com.lorbetro.manager.IconResolver;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.impl.UserLocalStore;
import com.lorbetro.ui.activity.contract.ProductDetailsDataView;
import com.lorbetro.ui.activity.contract.ProductDetailsView;
import com.lorbetro.ui.adapter.home.ProductDetailsKVAdapter;
import com.lorbetro.ui.adapter.home.RankedProductAdapter;
import com.lorbetro.ui.widget.empty.EmptyLayout;

public class ProductDetailsActivity extends LorbetroBaseActivity implements ProductDetailsView {

    /**
     * True when the Intent extra from_scanner is set; it switches the screen to showDetailMode and
     * is the value isCollected() reports.
     */
    private boolean fromScanner;

    public ProductDetailsActivity self() {
        return this;
    }
    /*商品详情*/
    /**
     * 商品：名字，品牌,类别,图片
     * 查看多少用户喜欢，用户是否喜欢
     */
    @BindView(R.id.tv_product_detail_name)
    TextView tvProductDetailName;

    @BindView(R.id.tv_product_detail_brand_name)
    TextView tvProductDetailBrandName;
    @BindView(R.id.tv_product_detail_category_name)
    TextView tvProductDetailCategoryName;
    @BindView(R.id.iv_product_detail_img)
    SimpleDraweeView ivProductDetailImg;

    @BindView(R.id.iv_product_detail_ranking)
    ImageView ivProductDetailRanking;

    @BindView(R.id.tv_product_detail_like_count)
    TextView tvProductDetailLikeCount;

    @BindView(R.id.iv_product_detail_like)
    ImageView ivProductDetailLike;


    /*商品详情的第二部分*/
    /**
     * 信息来源
     */
    @BindView(R.id.tv_product_detail_info_source_name)
    TextView tvProductDetailInfoSourceName;

    @BindView(R.id.ll_product_detail_info_source)
    LinearLayout llProductDetailInfoSource;
    /*商品详情的第三部分*/

    /**
     * 报告详情：键值对
     */

    @BindView(R.id.rcv_product_detail_report_detail_list)
    RecyclerView rcvProductDetailReportDetailList;
    @BindView(R.id.ll_product_detail_report)
    LinearLayout llProductDetailReport;
    /*商品详情的第四部分*/

    /**
     * 购买信息：购买时间，简述购买信息
     */
    @BindView(R.id.tv_product_detail_buy_time)
    TextView tvProductDetailBuyTime;
    @BindView(R.id.tv_product_detail_buy_introduction)
    TextView tvProductDetailBuyIntroduction;
    @BindView(R.id.ll_product_detail_youpin)
    LinearLayout llProductDetailYoupin;

    /*商品详情的第五部分*/

    @BindView(R.id.btn_product_detail_see_detail)
    Button btnProductDetailSeeDetail;

    @BindView(R.id.v_product_detail_split_line_above_look_detail)
    View vProductDetailSplitLineAboveLookDetail;
    /**
     * 优品列表
     */

    @BindView(R.id.rcv_product_detail_youpin)
    RecyclerView rcvProductDetailYoupin;

    /**
     * Both adapters are built in initView over the presenter's lists, so initView must run before
     * initData attaches them. Presenter updates show only after the notify callbacks.
     */
    private RankedProductAdapter youpinAdapter;
    private ProductDetailsKVAdapter reportAdapter;
    ProductDetailsDataView presenter;

    //分享的url
    private String shareUrl;

    /**
     * Nullable because the layout may lack this view; the background and transition methods skip
     * their work when it is null.
     */
    @Nullable
    @BindView(R.id.simple_bg)
    SimpleDraweeView simpleBg;
    @BindView(R.id.ll_product_detail_bottom_tool)
    LinearLayout llProductDetailBottomTool;

    /**
     * Screen Y of the product image, recorded when the transition is set up; onBackPressed
     * compares against it to see how far the image has moved.
     */
    private int imageScreenTop;

    private void setupSharedElementTransition() {
        // Without the background view, no transition is configured and imageScreenTop stays 0.
        if (simpleBg != null) {
            simpleBg.getHierarchy().setPlaceholderImage(getResources().getDrawable(R.drawable.productdetail_bg));
        } else {
            return;
        }
        showBackground();
        int[] location = new int[2];
        ivProductDetailImg.getLocationOnScreen(location);
        imageScreenTop = location[1];
        // The enter transition morphs the image from center-crop to fit-start scaling, and the
        // return transition runs the same change backwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSharedElementEnterTransition(DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.FIT_START));
            getWindow().setSharedElementReturnTransition(DraweeTransition.createTransitionSet(ScalingUtils.ScaleType.FIT_START, ScalingUtils.ScaleType.CENTER_CROP));
        }
    }

    private void hideBackground() {
        if (simpleBg != null) {
            // Posted so the sizes are read later on the UI thread, after layout has had a chance
            // to run.
            simpleBg.post(new Runnable() {
                @Override
                public void run() {
                    int cx = (simpleBg.getLeft() + simpleBg.getRight()) / 2;
                    int cy = (simpleBg.getTop() + simpleBg.getBottom()) / 2;

                    int finalRadius = Math.max(simpleBg.getWidth(), simpleBg.getHeight());
                    Animator animator;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The reveal is centred on the bottom-right corner and shrinks from a
                        // radius equal to the width down to 0. The end listener then sets the view
                        // GONE so it stays hidden; below Lollipop nothing happens.
                        animator = ViewAnimationUtils.createCircularReveal(simpleBg, simpleBg.getWidth(), simpleBg
                                .getHeight(), simpleBg.getWidth(), 0);
                        simpleBg.setVisibility(View.VISIBLE);
                        animator.setDuration(2000);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.start();
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (simpleBg != null) simpleBg.setVisibility(View.GONE);
                            }
                        });
                    }


                }
            });

        }
    }

    private void showBackground() {
        if (simpleBg != null) {
            simpleBg.post(new Runnable() {
                @Override
                public void run() {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        int cx = (simpleBg.getLeft() + simpleBg.getRight()) / 2;
                        int cy = (simpleBg.getTop() + simpleBg.getBottom()) / 2;

                        int finalRadius = Math.max(simpleBg.getWidth(), simpleBg.getHeight());

                        // Grows from the centre, starting at half the product image's diagonal and
                        // ending at the background's full diagonal, which reaches every corner.
                        // Example: a 400x400 image starts at hypot(200, 200) ≈ 283 px, and a
                        // 1080x1920 background ends at hypot(1080, 1920) ≈ 2203 px.
                        Animator animator = ViewAnimationUtils.createCircularReveal(simpleBg, simpleBg.getWidth() / 2,
                                simpleBg
                                        .getHeight() / 2, (float) Math.hypot(ivProductDetailImg.getWidth() / 2,
                                ivProductDetailImg.getHeight() / 2), (float) Math.hypot(simpleBg.getWidth(), simpleBg
                                .getHeight()));
                        simpleBg.setVisibility(View.VISIBLE);
                        animator.setDuration(2000);
                        animator.setInterpolator(new AccelerateDecelerateInterpolator());
                        animator.start();
                    }

                }
            });

        }
    }


    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    @Override
    public void notifyRelatedProductsChanged() {
        youpinAdapter.notifyDataSetChanged();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected void initData(Bundle savedInstanceState) {
        // Two-column grid with GridSpacingItemDecoration(2, 2, false). Nested scrolling is
        // disabled here and on the report list below.
        rcvProductDetailYoupin.setLayoutManager(new GridLayoutManager(this, 2));
        rcvProductDetailYoupin.addItemDecoration(new GridSpacingItemDecoration(2, 2, false));
        rcvProductDetailYoupin.setAdapter(youpinAdapter);
        rcvProductDetailYoupin.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcvProductDetailReportDetailList.setLayoutManager(linearLayoutManager);
        rcvProductDetailReportDetailList.setAdapter(reportAdapter);
        rcvProductDetailReportDetailList.setNestedScrollingEnabled(false);
        assert tvTitle != null;
        tvTitle.setText("商品详情");
        LogUtil.error("ivproductDetailImg=" + ivProductDetailImg + ",,shareUrl" + shareUrl);
        // Shows the image URL from the sharePictrue extra before the presenter loads anything;
        // showBarcode later reloads the same view.
        ImageLoader.loadThumbnail(ivProductDetailImg, shareUrl,
                R.dimen.youpin_width);
        setupSharedElementTransition();
        // Scanner launches hide the report sections straight away.
        if (fromScanner) {
            showDetailMode();
        }
    }

    @Override
    public void showName(String name) {
        tvProductDetailLikeCount.setText(name);
    }

    @Override
    public void setFavorite(boolean isfavorite) {
        if (isfavorite) {
            ivProductDetailLike.setImageResource(R.drawable.product_details_icon_like);
        } else {
            ivProductDetailLike.setImageResource(R.drawable.product_details_icon_like_def);
        }
    }


    @Override
    public void notifyReportChanged() {
        reportAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCount(int source) {
        // Only source == 1 picks the first label; any other value, including 0 or 2, shows the
        // second.
        tvProductDetailInfoSourceName.setText(source == 1 ? "示例检测" : "ÖKO-TEST");
    }

    @Override
    public void setLiked(boolean liked) {
        // Passes liked to the empty layout's no-network state together with a retry listener that
        // reruns initListeners, which is a presenter refresh.
        emptyLayout.showNoInternet(liked, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initListeners();
            }
        });
    }

    @Override
    protected void initView() {
        // A missing from_scanner extra reads as false; missing string extras come back null and
        // are passed on unchanged.
        fromScanner = getIntent().getBooleanExtra("from_scanner", false);
        shareUrl = getIntent().getStringExtra("sharePictrue");
        String productId = getIntent().getStringExtra("product_id");
        presenter = new ProductDetailPresenter(productId, this);
        youpinAdapter = new RankedProductAdapter(presenter.getProducts());
        youpinAdapter.setLimit(4);
        // Tapping a related product opens a new ProductDetailsActivity for that product's id. No
        // from_scanner or sharePictrue extra is passed, so the new screen starts in full mode with
        // a null image URL.
        youpinAdapter.setListener(new ItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                Intent intent = new Intent();
                intent.setClass(ProductDetailsActivity.this, ProductDetailsActivity.class);
                intent.putExtra("product_id", presenter.getProducts().get(position).getId());

                startActivity(intent);
            }
        });
        reportAdapter = new ProductDetailsKVAdapter(presenter.getReportKvs());

    }

    @Override
    public void setRating(int level) {
        // IconResolver maps the level to a drawable resource id.
        ivProductDetailRanking.setImageDrawable(getResources().getDrawable(IconResolver.getLevelIcon(level)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void initListeners() {
        // Also serves as the retry action given to the empty layout in setLiked.
        presenter.refresh();
        presenter.hideLoading();
    }

    @Override
    public void showBrand(String brand) {
        tvProductDetailName.setText(brand);
    }

    @Override
    public void showCategory(String category) {
        tvProductDetailBrandName.setText(category);
    }

    @Override
    public void showSpec(String spec) {
        tvProductDetailCategoryName.setText(spec);
    }

    @Override
    public void showBarcode(String barcode) {
        ImageLoader.loadThumbnail(ivProductDetailImg, barcode,
                R.dimen.youpin_width);
    }

    /**
     * Returns the activity itself, not the presenter field.
     */
    @Override
    public Object getPresenter() {
        return self();
    }

    @Override
    public void showImage(String strImage) {
        tvProductDetailBuyTime.setText(strImage);
    }

    @Override
    public void showPrice(String stringPrice) {
        tvProductDetailBuyIntroduction.setText(stringPrice);
    }

    @Override
    public boolean isCollected() {
        return fromScanner;
    }


    /**
     * Hides the info-source, report and bottom-tool sections and the split line, and shows the
     * see-detail button and related products. initData calls it only when fromScanner is set.
     */
    public void showDetailMode() {
        tvTitle.setText("商品信息");
        vProductDetailSplitLineAboveLookDetail.setVisibility(View.GONE);
        llProductDetailInfoSource.setVisibility(View.GONE);
        llProductDetailReport.setVisibility(View.GONE);
        btnProductDetailSeeDetail.setVisibility(View.VISIBLE);
        llProductDetailYoupin.setVisibility(View.VISIBLE);
        llProductDetailBottomTool.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        int[] location = new int[2];
        ivProductDetailImg.getLocationOnScreen(location);
        LogUtil.error("height=" + ivProductDetailImg.getHeight());
        LogUtil.error("x=" + location[0] + ",y=" + location[1]);

        // If the image has moved up by more than its own height since setup, finish() closes the
        // screen directly; otherwise the default back handling runs. Example: a recorded top of
        // 300, a current y of -200 and a height of 400 give 300 - (-200) = 500 > 400, so finish()
        // runs.
        if (imageScreenTop - location[1] > ivProductDetailImg.getHeight()) {
            finish();
        } else {
            super.onBackPressed();
        }
    }


    @OnClick({R.id.ll_product_detail_like, R.id.ll_product_detail_comment, R.id.ll_product_detail_bottom_tool,
            R.id.ll_product_detail_brand,
            R.id.ll_product_detail_category,
            R.id.btn_product_detail_seek_for, R.id.btn_product_detail_see_detail})
    @Override
    public void onClick(View v) {
        // Every click except the back arrow is refused with a loading toast while
        // presenter.isLiked() is true.
        if (v.getId() != R.id.iv_back) {
            if (presenter.isLiked()) {
                showToast("页面正在加载，请稍等");
                return;
            }
        }

        // A null result from getUserInfoInToken means no login, so the like and comment cases send
        // the user to LoginActivity instead of acting.
        switch (v.getId()) {
            case R.id.ll_product_detail_like:
                if (UserLocalStore.getUserInfoInToken(this) == null) {
                    showToast("未登录");
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    presenter.showLoading();
                }
                break;
            case R.id.ll_product_detail_comment:
                if (UserLocalStore.getUserInfoInToken(this) == null) {
                    showToast("未登录");
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                startActivity(presenter.getSearchIntent());
                break;
            case R.id.iv_back:
                // The background shrink is started before the back handling, so it animates while
                // the screen closes.
                hideBackground();
                onBackPressed();
                break;
            case R.id.ll_product_detail_brand:
                // The brand, category, seek-for and see-detail cases start whatever Intent or
                // dialog the presenter builds, with no login check.
                startActivity(presenter.getCompanyIntent());
                break;
            case R.id.ll_product_detail_category:
                startActivity(presenter.getReportIntent());
                break;
            case R.id.btn_product_detail_seek_for:
                presenter.getShareDialog().show();
                break;
            case R.id.btn_product_detail_see_detail:
                startActivity(presenter.getCollectIntent());
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each time the activity comes back to the foreground, such as after LoginActivity, the
        // presenter's showing flag is reset and the data is reloaded.
        presenter.setShowing(false);
        presenter.refresh();
    }
}
