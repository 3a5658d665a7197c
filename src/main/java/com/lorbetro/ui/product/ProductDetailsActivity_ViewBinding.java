/*
 * Binds the product details screen's views and click targets onto a ProductDetailsActivity after
 * the base binding has run, and undoes that in unbind(). The constructor looks up each view by
 * resource id through the supplied Finder. It stores typed views in the activity's fields and
 * keeps eleven clickable views in this binding's own fields. Each clickable view gets a
 * DebouncingOnClickListener subclass that forwards to the activity's single onClick(View), so the
 * activity tells clicks apart by the view passed in. unbind() nulls the activity's fields, then
 * strips and drops the listeners, and is meant to run once after the constructor.
 */
package com.lorbetro.ui.product;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.ui.base.LorbetroBaseActivity_ViewBinding;
import com.lorbetro.widget.ExpandableRecyclerView;
import com.lorbetro.widget.LimitedRecyclerView;
import com.lorbetro.widget.TextImageView;
import com.lorbetro.widget.empty.EmptyLayout;

/**
 * The type parameter lets this binding write into the fields of whatever ProductDetailsActivity
 * subtype is passed as target.
 */
public class ProductDetailsActivity_ViewBinding<T extends ProductDetailsActivity>
        extends LorbetroBaseActivity_ViewBinding<T> {
    /**
     * These hold the views that received a click listener, so unbind() can remove it. Several
     * names do not match what they hold: commentCountClickView is the ll_product_like view and
     * toolbarCardView is the iv_share view, for example. Match each field by its assignment in the
     * constructor, not by its name.
     */
    private View seeDetailView;
    private View infoSourceView;
    private View bottomToolView;
    private View relateReportView;
    private View commentBtnView;
    private View commentCountClickView;
    private View likeCountClickView;
    private View productNumberView;
    private View brandNumberView;
    private View toolbarCardView;
    private View relateMoreView;

    /**
     * Every findRequired lookup fails with an exception naming the quoted field or method when the
     * id is missing from source or has the wrong type. The layout must therefore contain all of
     * these ids except simpleBg.
     */
    public ProductDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
        // super(...) binds the base activity's views on the same target and source before any
        // field here is set.
        super(target, finder, source);

        target.nestedScrollView = finder.findRequiredViewAsType(source, com.lorbetro.R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.ivProductDetailImg = finder.findRequiredViewAsType(source, com.lorbetro.R.id.iv_product_detail_img, "field 'ivProductDetailImg'", SimpleDraweeView.class);
        target.tvProductDetailName = finder.findRequiredViewAsType(source, com.lorbetro.R.id.tv_product_detail_name, "field 'tvProductDetailName'", TextView.class);
        target.ivProductDetailRanking = finder.findRequiredViewAsType(source, com.lorbetro.R.id.iv_product_detail_ranking, "field 'ivProductDetailRanking'", ImageView.class);
        target.tvProductDetailBrandName = finder.findRequiredViewAsType(source, com.lorbetro.R.id.tv_product_detail_brand_name, "field 'tvProductDetailBrandName'", TextView.class);
        target.tvProductDetailCategoryName = finder.findRequiredViewAsType(source, com.lorbetro.R.id.tv_product_detail_category_name, "field 'tvProductDetailCategoryName'", TextView.class);
        // One local is reused for each clickable view. findRequiredView returns the plain View and
        // castView narrows it to the field's type. The binding then keeps that View for unbind(),
        // and the listener is attached last.
        View view;
        view = finder.findRequiredView(source, com.lorbetro.R.id.btn_product_detail_see_detail, "field 'btnProductDetailSeeDetail' and method 'onClick'");
        target.btnProductDetailSeeDetail = finder.castView(view, com.lorbetro.R.id.btn_product_detail_see_detail, "field 'btnProductDetailSeeDetail'", Button.class);
        seeDetailView = view;
        view.setOnClickListener(new SeeDetailClick(this, target));
        target.tvProductDetailInfoSourceName = finder.findRequiredViewAsType(source, com.lorbetro.R.id.tv_product_detail_info_source_name, "field 'tvProductDetailInfoSourceName'", TextView.class);
        view = finder.findRequiredView(source, com.lorbetro.R.id.ll_product_detail_info_source, "field 'llProductDetailInfoSource' and method 'onClick'");
        target.llProductDetailInfoSource = finder.castView(view, com.lorbetro.R.id.ll_product_detail_info_source, "field 'llProductDetailInfoSource'", LinearLayout.class);
        infoSourceView = view;
        view.setOnClickListener(new InfoSourceClick(this, target));
        target.llProductDetailReport = finder.findRequiredViewAsType(source, com.lorbetro.R.id.ll_product_detail_report, "field 'llProductDetailReport'", LinearLayout.class);
        target.dataExpandRcv = finder.findRequiredViewAsType(source, com.lorbetro.R.id.data_expand_rcv, "field 'dataExpandRcv'", ExpandableRecyclerView.class);
        view = finder.findRequiredView(source, com.lorbetro.R.id.ll_product_detail_bottom_tool, "field 'llProductDetailBottomTool' and method 'onClick'");
        target.llProductDetailBottomTool = finder.castView(view, com.lorbetro.R.id.ll_product_detail_bottom_tool, "field 'llProductDetailBottomTool'", LinearLayout.class);
        bottomToolView = view;
        view.setOnClickListener(new BottomToolClick(this, target));
        // This lookup gives no type, so the field receives a plain View and no cast check is made.
        target.splitLineAboveBottomTool = finder.findRequiredView(source, com.lorbetro.R.id.splitLineAboveBottomTool, "field 'splitLineAboveBottomTool'");
        view = finder.findRequiredView(source, com.lorbetro.R.id.ll_product2_relate_report, "field 'llProduct2RelateReport' and method 'onClick'");
        target.llProduct2RelateReport = finder.castView(view, com.lorbetro.R.id.ll_product2_relate_report, "field 'llProduct2RelateReport'", LinearLayout.class);
        relateReportView = view;
        view.setOnClickListener(new RelateReportClick(this, target));
        target.viewSplitLineFromScanner = finder.findRequiredView(source, com.lorbetro.R.id.view_split_line_from_scanner, "field 'viewSplitLineFromScanner'");
        // This lookup is optional: if the layout has no simpleBg view, the field is left null.
        // Activity code that touches simpleBg must allow for null.
        target.simpleBg = finder.findOptionalViewAsType(source, com.lorbetro.R.id.simpleBg, "field 'simpleBg'", SimpleDraweeView.class);
        target.rcvRelateProduct = finder.findRequiredViewAsType(source, com.lorbetro.R.id.rcv_relate_product, "field 'rcvRelateProduct'", RecyclerView.class);
        target.emptyLayout = finder.findRequiredViewAsType(source, com.lorbetro.R.id.emptyLayout, "field 'emptyLayout'", EmptyLayout.class);
        view = finder.findRequiredView(source, com.lorbetro.R.id.ll_productComment_btn, "field 'llProductCommentBtn' and method 'onClick'");
        target.llProductCommentBtn = finder.castView(view, com.lorbetro.R.id.ll_productComment_btn, "field 'llProductCommentBtn'", LinearLayout.class);
        commentBtnView = view;
        view.setOnClickListener(new CommentButtonClick(this, target));
        target.llRelateProducts = finder.findRequiredViewAsType(source, com.lorbetro.R.id.ll_relate_products, "field 'llRelateProducts'", LinearLayout.class);
        target.viewSplitLineRelate = finder.findRequiredView(source, com.lorbetro.R.id.view_split_line_relate, "field 'viewSplitLineRelate'");
        target.commentsLimitedRecyclerView = finder.findRequiredViewAsType(source, com.lorbetro.R.id.comments_limited_recycler_view, "field 'commentsLimitedRecyclerView'", LimitedRecyclerView.class);
        target.commentCountRbiv = finder.findRequiredViewAsType(source, com.lorbetro.R.id.commentCountRbiv, "field 'commentCountRbiv'", TextImageView.class);
        target.likeCountRbiv = finder.findRequiredViewAsType(source, com.lorbetro.R.id.likeCountRbiv, "field 'likeCountRbiv'", TextImageView.class);
        // These six views have no field on the activity, since their description names only the
        // onClick method. The binding's own field is the only reference kept, and it is used to
        // clear the listener.
        view = finder.findRequiredView(source, com.lorbetro.R.id.ll_product_like, "method 'onClick'");
        // ll_product_like is kept in commentCountClickView and receives LikeClick.
        commentCountClickView = view;
        view.setOnClickListener(new LikeClick(this, target));
        view = finder.findRequiredView(source, com.lorbetro.R.id.ll_product_more, "method 'onClick'");
        // ll_product_more is kept in likeCountClickView and receives MoreClick.
        likeCountClickView = view;
        view.setOnClickListener(new MoreClick(this, target));
        view = finder.findRequiredView(source, com.lorbetro.R.id.ll_product_detail_brand, "method 'onClick'");
        // The brand row is kept in productNumberView and receives BrandClick.
        productNumberView = view;
        view.setOnClickListener(new BrandClick(this, target));
        view = finder.findRequiredView(source, com.lorbetro.R.id.ll_product_detail_category, "method 'onClick'");
        // The category row is kept in brandNumberView and receives CategoryClick.
        brandNumberView = view;
        view.setOnClickListener(new CategoryClick(this, target));
        view = finder.findRequiredView(source, com.lorbetro.R.id.iv_share, "method 'onClick'");
        // The share icon is kept in toolbarCardView and receives ShareClick.
        toolbarCardView = view;
        view.setOnClickListener(new ShareClick(this, target));
        view = finder.findRequiredView(source, com.lorbetro.R.id.tv_comment_input, "method 'onClick'");
        // The comment input is kept in relateMoreView and receives CommentInputClick.
        relateMoreView = view;
        view.setOnClickListener(new CommentInputClick(this, target));
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind() runs, so the nulling below works
        // through the local even if the base class clears its own reference.
        T target = this.target;

        super.unbind();

        // Nulling these fields drops the activity's references to the view tree.
        target.nestedScrollView = null;
        target.ivProductDetailImg = null;
        target.tvProductDetailName = null;
        target.ivProductDetailRanking = null;
        target.tvProductDetailBrandName = null;
        target.tvProductDetailCategoryName = null;
        target.btnProductDetailSeeDetail = null;
        target.tvProductDetailInfoSourceName = null;
        target.llProductDetailInfoSource = null;
        target.llProductDetailReport = null;
        target.dataExpandRcv = null;
        target.llProductDetailBottomTool = null;
        target.splitLineAboveBottomTool = null;
        target.llProduct2RelateReport = null;
        target.viewSplitLineFromScanner = null;
        target.simpleBg = null;
        target.rcvRelateProduct = null;
        target.emptyLayout = null;
        target.llProductCommentBtn = null;
        target.llRelateProducts = null;
        target.viewSplitLineRelate = null;
        target.commentsLimitedRecyclerView = null;
        target.commentCountRbiv = null;
        target.likeCountRbiv = null;

        // Every listener holds the activity, so removing each listener breaks the chain from view
        // to listener to activity. The fields are nulled afterwards, so a second unbind() call
        // would reach setOnClickListener on a null field.
        seeDetailView.setOnClickListener(null);
        seeDetailView = null;
        infoSourceView.setOnClickListener(null);
        infoSourceView = null;
        bottomToolView.setOnClickListener(null);
        bottomToolView = null;
        relateReportView.setOnClickListener(null);
        relateReportView = null;
        commentBtnView.setOnClickListener(null);
        commentBtnView = null;
        commentCountClickView.setOnClickListener(null);
        commentCountClickView = null;
        likeCountClickView.setOnClickListener(null);
        likeCountClickView = null;
        productNumberView.setOnClickListener(null);
        productNumberView = null;
        brandNumberView.setOnClickListener(null);
        brandNumberView = null;
        toolbarCardView.setOnClickListener(null);
        toolbarCardView = null;
        relateMoreView.setOnClickListener(null);
        relateMoreView = null;
    }

    /**
     * Click listener for the see-detail button. Like every listener below, it extends
     * DebouncingOnClickListener, so Butterknife runs doClick only when no other debounced click is
     * still being handled, and a quick double tap reaches the activity once.
     */
    static class SeeDetailClick extends DebouncingOnClickListener {
        final ProductDetailsActivity_ViewBinding binding;
        final ProductDetailsActivity activity;
        /**
         * The activity reference lives as long as the listener does, which is why unbind()
         * detaches these listeners from their views.
         */
        SeeDetailClick (ProductDetailsActivity_ViewBinding binding,ProductDetailsActivity activity){
            this.binding=binding;
            this.activity=activity;
        }
        /**
         * doClick is overridden rather than onClick, because the base class's onClick applies the
         * debounce and then calls doClick.
         */
        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }

    /**
     * Click listener for the share icon. It passes the clicked view to the activity's shared
     * onClick handler.
     */
    static class ShareClick extends DebouncingOnClickListener {
        final ProductDetailsActivity_ViewBinding binding;
        final ProductDetailsActivity activity;
        ShareClick (ProductDetailsActivity_ViewBinding binding ,ProductDetailsActivity activity){
            this.binding=binding;
            this.activity=activity;
        }
        @Override
        public void doClick(View view) {
            // The view passed on is iv_share, the view this listener was set on, so the activity
            // can branch on its id.
            activity.onClick(view);
        }

    }

    /**
     * Click listener for the comment input. It passes the clicked view to the activity's shared
     * onClick handler.
     */
    static class CommentInputClick extends DebouncingOnClickListener {
        final ProductDetailsActivity_ViewBinding binding;
        final ProductDetailsActivity activity;
        CommentInputClick (ProductDetailsActivity_ViewBinding binding,ProductDetailsActivity activity){
            this.binding=binding;
            this.activity=activity;
        }
        @Override
        public void doClick(View view) {
            // Receives tv_comment_input, which the binding keeps as relateMoreView.
            activity.onClick(view);
        }
    }

    /**
     * Click listener for the ll_product_detail_info_source row, which also appears in the activity
     * as llProductDetailInfoSource.
     */
    static class InfoSourceClick extends DebouncingOnClickListener {
        final ProductDetailsActivity_ViewBinding binding;
        final ProductDetailsActivity activity;
        InfoSourceClick (ProductDetailsActivity_ViewBinding binding,ProductDetailsActivity activity){
            this.binding=binding;
            this.activity=activity;
        }
        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }

    }

    /**
     * Click listener for the ll_product_detail_bottom_tool layout.
     */
    static class BottomToolClick extends DebouncingOnClickListener {
        final ProductDetailsActivity_ViewBinding  binding;
        final ProductDetailsActivity activity;
        BottomToolClick (ProductDetailsActivity_ViewBinding binding,ProductDetailsActivity activity){
            this.binding=binding;
            this.activity=activity;
        }
        @Override
        public void doClick(View view) {
            // The whole layout is the click target, so a tap anywhere inside it arrives here with
            // that layout as the view.
            activity.onClick(view);
        }

    }

    /**
     * Click listener for the ll_product2_relate_report row.
     */
    static class RelateReportClick extends DebouncingOnClickListener {
        final ProductDetailsActivity_ViewBinding binding;
        final ProductDetailsActivity activity;
        RelateReportClick (ProductDetailsActivity_ViewBinding binding,ProductDetailsActivity activity){
            this.binding=binding;
            this.activity=activity;
        }
        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }
    }

    /**
     * Click listener for the ll_productComment_btn row.
     */
    static class CommentButtonClick extends DebouncingOnClickListener {
        final ProductDetailsActivity_ViewBinding binding;
        final ProductDetailsActivity activity;
        CommentButtonClick (ProductDetailsActivity_ViewBinding binding,ProductDetailsActivity activity){
            this.binding=binding;
            this.activity=activity;
        }
        @Override
        public void doClick(View view) {
            activity.onClick(view);
        }

    }

    /**
     * Click listener for the like view. It passes the clicked view to the activity's shared
     * onClick handler.
     */
    static class LikeClick extends DebouncingOnClickListener {
        final ProductDetailsActivity_ViewBinding binding;
        final ProductDetailsActivity activity;
        LikeClick(ProductDetailsActivity_ViewBinding binding,ProductDetailsActivity activity){
            this.binding=binding;
            this.activity=activity;
        }
        @Override
        public void doClick(View view) {
            // Receives the ll_product_like view, which the binding keeps as commentCountClickView.
            activity.onClick(view);

        }

    }

    /**
     * Click listener for the more view. It passes the clicked view to the activity's shared
     * onClick handler.
     */
    static class MoreClick extends DebouncingOnClickListener {
        final ProductDetailsActivity_ViewBinding binding;
        final ProductDetailsActivity activity;
        MoreClick (ProductDetailsActivity_ViewBinding binding,ProductDetailsActivity activity){
            this.binding=binding;
            this.activity=activity;
        }
        @Override
        public void doClick(View view) {
            // Receives ll_product_more, which the binding keeps as likeCountClickView.
            activity.onClick(view);
        }

    }

    /**
     * Click listener for the brand row. It passes the clicked view to the activity's shared
     * onClick handler.
     */
    static class BrandClick extends DebouncingOnClickListener {
        final ProductDetailsActivity_ViewBinding binding;
        final ProductDetailsActivity activity;
        BrandClick (ProductDetailsActivity_ViewBinding binding,ProductDetailsActivity activity){
            this.binding=binding;
            this.activity=activity;
        }
        @Override
        public void doClick(View view) {
            // Receives ll_product_detail_brand, which the binding keeps as productNumberView.
            activity.onClick(view);
        }

    }

    /**
     * Click listener for the category row. It passes the clicked view to the activity's shared
     * onClick handler.
     */
    static class CategoryClick extends DebouncingOnClickListener {
        final ProductDetailsActivity_ViewBinding binding;
        final ProductDetailsActivity activity;
        CategoryClick (ProductDetailsActivity_ViewBinding binding,ProductDetailsActivity activity){
            this.binding=binding;
            this.activity=activity;
        }
        @Override
        public void doClick(View view) {
            // Receives ll_product_detail_category, which the binding keeps as brandNumberView.
            activity.onClick(view);
        }

    }
}
