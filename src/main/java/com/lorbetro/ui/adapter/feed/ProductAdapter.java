/*
 * Binds ProductDetails items into feed rows: name, a brand line, a rank icon chosen from the
 * item's rank, and a thumbnail. A flag adds one row to the count reported by getItemCount.
 */
package com.lorbetro.ui.adapter.feed;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.g;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorbetro.R;
import com.lorbetro.manager.IconResolver;
import com.lorbetro.manager.ImageLoader;
import com.lorbetro.model.beans.product.ProductDetails;
import com.lorbetro.model.beans.product.Product_report;

import java.util.List;

public class ProductAdapter extends a_2 {

    /**
     * When set, getItemCount reports one extra row.
     */
    private boolean showHeader;

    public ProductAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindProduct(g helper, ProductDetails item) {
        if (item != null) {
            // The brand line reads only the first product report, and is left blank when
            // getProduct_report() is empty.
            helper.a(R.id.tv_feed_product_title, item.getName())
                    .a(R.id.tv_feed_product_brand, b.getResources().getString(R.string.product_brand_) + (item.getProduct_report().isEmpty() ? ""
                            : ((Product_report) item.getProduct_report().get(0)).getBrand_name()))
                    .a(R.id.tv_feed_product_rank, b.getResources().getDrawable(IconResolver.getLevelIcon(item.getRank())));

            // Thumbnail falls back to the default_thumbnail placeholder.
            SimpleDraweeView sdv = (SimpleDraweeView) helper.a(R.id.sdv_feed_product_thumbnail);
            ImageLoader.loadThumbnail(sdv,item.getPic_uri(), R.mipmap.default_thumbnail);
        }
    }

    @Override
    protected void b(g helper, Object item) {
        // Items are cast to ProductDetails, so the list must hold only that type.
        bindProduct(helper, (ProductDetails) item);
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    @Override
    public int getItemCount() {
        // Adds 1 to the other terms when showHeader is set.
        return (this.showHeader ? 1 : 0) + e_3.size() + b() + c();
    }
}
