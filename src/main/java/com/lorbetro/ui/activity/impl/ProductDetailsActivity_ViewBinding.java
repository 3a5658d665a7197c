/*
 * Binds the product details screen's views and click handlers onto a ProductDetailsActivity for
 * the ButterKnife runtime. The constructor looks up each view in source through the Finder and
 * stores it in the activity's package-visible fields. It also attaches seven debouncing listeners
 * that each forward to target.onClick, so the activity tells the clicks apart by the view it
 * receives. The seven clicked views are also kept in this binding's own fields, because unbind
 * needs them to detach the listeners after it clears the activity's fields. unbind expects the
 * constructor to have filled every one of those fields.
 */
package com.lorbetro.ui.activity.impl;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.ui.widget.empty.EmptyLayout;

/**
 * The super constructor runs before any lookup in this class, and super.unbind runs before this
 * class clears its own fields.
 */
public class ProductDetailsActivity_ViewBinding<T extends ProductDetailsActivity> extends LorbetroBaseActivity_ViewBinding<T> {
  /**
   * Holds the see-detail button so unbind can remove its listener; the same view also goes into
   * target.btnProductDetailSeeDetail.
   */
  private View viewSeeDetail;

  /**
   * Holds the ll_product_detail_bottom_tool layout; like viewSeeDetail it is both a target field
   * and a click source.
   */
  private View viewBottomTool;

  /**
   * Holds ll_product_detail_like, which has no target field and is kept here only so its listener
   * can be removed in unbind.
   */
  private View viewLikeLayout;

  /**
   * Like viewLikeLayout, this is kept only for listener removal; viewBrand and viewCategory follow
   * the same rule.
   */
  private View viewComment;

  private View viewBrand;

  private View viewCategory;

  /**
   * Holds the view with id btn_product_detail_seek_for, which is the view SeekForClick is attached
   * to.
   */
  private View viewBuy;

  /**
   * Each findRequired lookup fails with its description string when the id is missing from source.
   * The layout must therefore contain every id used here except view_simple_bg.
   */
  public ProductDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Reused for each clicked view: it is stored in a binding field and given its listener before
    // the next lookup overwrites it.
    View view;
    target.ivProductDetailImg = finder.findRequiredViewAsType(source, R.id.iv_product_detail_img, "field 'ivProductDetailImg'", SimpleDraweeView.class);
    target.tvProductDetailName = finder.findRequiredViewAsType(source, R.id.tv_product_detail_name, "field 'tvProductDetailName'", TextView.class);
    target.ivProductDetailRanking = finder.findRequiredViewAsType(source, R.id.iv_product_detail_ranking, "field 'ivProductDetailRanking'", ImageView.class);
    target.tvProductDetailBrandName = finder.findRequiredViewAsType(source, R.id.tv_product_detail_brand_name, "field 'tvProductDetailBrandName'", TextView.class);
    target.tvProductDetailCategoryName = finder.findRequiredViewAsType(source, R.id.tv_product_detail_category_name, "field 'tvProductDetailCategoryName'", TextView.class);
    target.vProductDetailSplitLineAboveLookDetail = finder.findRequiredView(source, R.id.v_product_detail_split_line_above_look_detail, "field 'vProductDetailSplitLineAboveLookDetail'");
    // The description names both the field and the onClick method, so a failed lookup reports
    // every binding that depends on this id.
    view = finder.findRequiredView(source, R.id.btn_product_detail_see_detail, "field 'btnProductDetailSeeDetail' and method 'onClick'");
    // castView checks the view that was already found against Button instead of looking it up
    // again.
    target.btnProductDetailSeeDetail = finder.castView(view, R.id.btn_product_detail_see_detail, "field 'btnProductDetailSeeDetail'", Button.class);
    viewSeeDetail = view;
    view.setOnClickListener(new SeeDetailClick(this, target));
    target.tvProductDetailInfoSourceName = finder.findRequiredViewAsType(source, R.id.tv_product_detail_info_source_name, "field 'tvProductDetailInfoSourceName'", TextView.class);
    target.llProductDetailInfoSource = finder.findRequiredViewAsType(source, R.id.ll_product_detail_info_source, "field 'llProductDetailInfoSource'", LinearLayout.class);
    target.rcvProductDetailReportDetailList = finder.findRequiredViewAsType(source, R.id.rcv_product_detail_report_detail_list, "field 'rcvProductDetailReportDetailList'", RecyclerView.class);
    target.tvProductDetailBuyTime = finder.findRequiredViewAsType(source, R.id.tv_product_detail_buy_time, "field 'tvProductDetailBuyTime'", TextView.class);
    target.tvProductDetailBuyIntroduction = finder.findRequiredViewAsType(source, R.id.tv_product_detail_buy_introduction, "field 'tvProductDetailBuyIntroduction'", TextView.class);
    target.llProductDetailReport = finder.findRequiredViewAsType(source, R.id.ll_product_detail_report, "field 'llProductDetailReport'", LinearLayout.class);
    target.ivProductDetailLike = finder.findRequiredViewAsType(source, R.id.iv_product_detail_like, "field 'ivProductDetailLike'", ImageView.class);
    target.tvProductDetailLikeCount = finder.findRequiredViewAsType(source, R.id.tv_product_detail_like_count, "field 'tvProductDetailLikeCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_product_detail_bottom_tool, "field 'llProductDetailBottomTool' and method 'onClick'");
    target.llProductDetailBottomTool = finder.castView(view, R.id.ll_product_detail_bottom_tool, "field 'llProductDetailBottomTool'", LinearLayout.class);
    viewBottomTool = view;
    view.setOnClickListener(new BottomToolClick(this, target));
    target.rcvProductDetailYoupin = finder.findRequiredViewAsType(source, R.id.rcv_product_detail_youpin, "field 'rcvProductDetailYoupin'", RecyclerView.class);
    target.llProductDetailYoupin = finder.findRequiredViewAsType(source, R.id.ll_product_detail_youpin, "field 'llProductDetailYoupin'", LinearLayout.class);
    // This is the only optional lookup: simpleBg stays null when the layout has no view_simple_bg,
    // so the activity has to check it before use.
    target.simpleBg = finder.findOptionalViewAsType(source, R.id.view_simple_bg, "field 'simpleBg'", SimpleDraweeView.class);
    target.emptyLayout = finder.findRequiredViewAsType(source, R.id.product_detail_empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    // From here on the views only get a click listener, with no matching field on target.
    view = finder.findRequiredView(source, R.id.ll_product_detail_like, "method 'onClick'");
    viewLikeLayout = view;
    view.setOnClickListener(new LikeClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_product_detail_comment, "method 'onClick'");
    viewComment = view;
    view.setOnClickListener(new CommentClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_product_detail_brand, "method 'onClick'");
    viewBrand = view;
    view.setOnClickListener(new BrandClick(this, target));
    view = finder.findRequiredView(source, R.id.ll_product_detail_category, "method 'onClick'");
    viewCategory = view;
    view.setOnClickListener(new CategoryClick(this, target));
    view = finder.findRequiredView(source, R.id.btn_product_detail_seek_for, "method 'onClick'");
    viewBuy = view;
    view.setOnClickListener(new SeekForClick(this, target));
  }

  @Override
  public void unbind() {
    // Copying target into a local keeps a reference for clearing the fields after super.unbind()
    // has run.
    T target = this.target;
    super.unbind();

    // Clearing every bound field drops the activity's references to the view tree. Activity code
    // that reads these fields after unbind sees null.
    target.ivProductDetailImg = null;
    target.tvProductDetailName = null;
    target.ivProductDetailRanking = null;
    target.tvProductDetailBrandName = null;
    target.tvProductDetailCategoryName = null;
    target.vProductDetailSplitLineAboveLookDetail = null;
    target.btnProductDetailSeeDetail = null;
    target.tvProductDetailInfoSourceName = null;
    target.llProductDetailInfoSource = null;
    target.rcvProductDetailReportDetailList = null;
    target.tvProductDetailBuyTime = null;
    target.tvProductDetailBuyIntroduction = null;
    target.llProductDetailReport = null;
    target.ivProductDetailLike = null;
    target.tvProductDetailLikeCount = null;
    target.llProductDetailBottomTool = null;
    target.rcvProductDetailYoupin = null;
    target.llProductDetailYoupin = null;
    target.simpleBg = null;
    target.emptyLayout = null;

    // Removing each listener drops the view's reference to the listener and, through it, to the
    // activity; the binding field is then nulled.
    viewSeeDetail.setOnClickListener(null);
    viewSeeDetail = null;
    viewBottomTool.setOnClickListener(null);
    viewBottomTool = null;
    viewLikeLayout.setOnClickListener(null);
    viewLikeLayout = null;
    viewComment.setOnClickListener(null);
    viewComment = null;
    viewBrand.setOnClickListener(null);
    viewBrand = null;
    viewCategory.setOnClickListener(null);
    viewCategory = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
  }

  /**
   * Forwards clicks on the see-detail button to target.onClick after the debouncing superclass
   * filters out repeats. Every listener class here has this shape and differs only in the view it
   * is attached to.
   */
  static class SeeDetailClick extends DebouncingOnClickListener {
    final ProductDetailsActivity_ViewBinding binding;

    final ProductDetailsActivity target;

    SeeDetailClick(ProductDetailsActivity_ViewBinding binding, ProductDetailsActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }

  /**
   * Forwards clicks on the ll_product_detail_bottom_tool layout to target.onClick, debounced by
   * the superclass.
   */
  static class BottomToolClick extends DebouncingOnClickListener {
    final ProductDetailsActivity_ViewBinding binding;

    final ProductDetailsActivity target;

    BottomToolClick(ProductDetailsActivity_ViewBinding binding, ProductDetailsActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }

  /**
   * Sends clicks on ll_product_detail_like to target.onClick. The debouncing superclass
   * suppresses rapid repeat clicks before doClick runs.
   */
  static class LikeClick extends DebouncingOnClickListener {
    final ProductDetailsActivity_ViewBinding binding;

    final ProductDetailsActivity target;

    LikeClick(ProductDetailsActivity_ViewBinding binding, ProductDetailsActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }

  /**
   * Sends clicks on ll_product_detail_comment to target.onClick. The debouncing superclass
   * suppresses rapid repeat clicks before doClick runs.
   */
  static class CommentClick extends DebouncingOnClickListener {
    final ProductDetailsActivity_ViewBinding binding;

    final ProductDetailsActivity target;

    CommentClick(ProductDetailsActivity_ViewBinding binding, ProductDetailsActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }

  /**
   * Forwards clicks on ll_product_detail_brand to target.onClick, debounced by the superclass.
   */
  static class BrandClick extends DebouncingOnClickListener {
    final ProductDetailsActivity_ViewBinding binding;

    final ProductDetailsActivity target;

    BrandClick(ProductDetailsActivity_ViewBinding binding, ProductDetailsActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }

  /**
   * Forwards clicks on ll_product_detail_category to target.onClick, debounced by the superclass.
   */
  static class CategoryClick extends DebouncingOnClickListener {
    final ProductDetailsActivity_ViewBinding binding;

    final ProductDetailsActivity target;

    CategoryClick(ProductDetailsActivity_ViewBinding binding, ProductDetailsActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }

  /**
   * Sends clicks on btn_product_detail_seek_for to target.onClick. The debouncing superclass suppresses
   * rapid repeat clicks before doClick runs.
   */
  static class SeekForClick extends DebouncingOnClickListener {
    final ProductDetailsActivity_ViewBinding binding;

    final ProductDetailsActivity target;

    SeekForClick(ProductDetailsActivity_ViewBinding binding, ProductDetailsActivity target) {
      this.binding = binding;
      this.target = target;
    }

    @Override
    public void doClick(View view) {
      target.onClick(view);
    }
  }
}
